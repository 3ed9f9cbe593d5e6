package app.layout;

/**
 * Handler type, looked up under xs.class in RouterRegistry. Installed on a context when its
 * configuration is activated.
 */
public interface xs
{
  void install(RouterContext c);
}
