package app.layout;

/**
 * Holds three double values.
 */
final class Vector3D {
  /**
   * All three default to 0.0 and are read and written directly.
   */
  double x, y, z;
}
