// Stand-in for the graph library: a list of points given as x,y pairs.
package L.geom;

public class Offsets
{
  private final double[] coordinates;

  public Offsets(double[] coordinates)
  {
    this.coordinates = (double[]) coordinates.clone();
  }

  public double[] getCoordinates()
  {
    return (double[]) coordinates.clone();
  }
}
