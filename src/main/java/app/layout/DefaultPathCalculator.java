package app.layout;

/**
 * The path calculator of the default configuration and of defaultHandlers().
 */
class DefaultPathCalculator implements PathCalculator
{
}
