// Stand-in for the graph library: the parts of a named node realizer configuration.
package L.v;

public class RealizerConfig
{
  public final String name;
  public v1 shape;
  public Lb color;
  public A7 label;
  public Ld position;
  public k size;
  public El border;
  public Lv fill;
  public LL outline;
  public vJ decorator;
  public v4 style;
  public v3 icon;
  public L.v.L.l nodeOrder;
  public uG content;
  public Ad updater;
  public Lx text;
  public A9 model;
  public Ly extra;

  public RealizerConfig(String name)
  {
    this.name = name;
  }
}
