// Stand-in for the graph library: updates a node realizer when its configuration is applied.
package L.v;

public interface Ad
{
  void update(GenericNodeRealizer realizer);
}
