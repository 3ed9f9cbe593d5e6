package app.layout;

/**
 * The bend handler of the default configuration and of defaultHandlers().
 */
class DefaultBendHandler implements BendHandler
{
}
