/*
 * Holds one package-wide strict switch, false unless code sets it.
 */
package app.layout;

final class RouterFlags
{
  static boolean strict = false;
}
