// Stand-in for the graph library: computes the point where an edge end meets a node.
package L.algo;

public interface BendPointCalculator
{
  L.geom.Offset computeBendPoint(LineSegment lineSeg, double px, double py, double nx, double ny);
}
