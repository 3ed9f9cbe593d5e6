// Stand-in for the graph library: a part type of a node realizer configuration.
package L.v;

public interface LL
{
}
