// Stand-in for the graph library: the node order part of a node realizer configuration.
package L.v.L;

public interface l
{
}
