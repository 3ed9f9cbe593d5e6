package app.layout;

/**
 * Returned by ContextProvider; has no members.
 */
public class ContextInfo
{
}
