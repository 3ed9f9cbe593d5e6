package app.layout;

/**
 * Handler type, looked up under its Class in RouterRegistry.
 */
public interface PathCalculator
{
}
