package app.layout;

/**
 * A named routing configuration: one handler per handler type, null where none is given.
 */
class RouteConfig
{
  final String name;
  PathPainter painter;
  h1 h1Handler;
  vs vsHandler;
  xc xcHandler;
  Or orHandler;
  PathCalculator pathCalculator;
  K kHandler;
  EH ehHandler;
  LW lwHandler;
  uD udHandler;
  BendHandler bendHandler;
  h5 h5Handler;
  AU auHandler;
  xs xsHandler;
  OO ooHandler;
  LT ltHandler;

  RouteConfig(String name)
  {
    this.name = name;
  }
}
