/*
 * Declares one accessor through which implementers supply their ContextInfo.
 */
package app.layout;

public interface ContextProvider
{

  ContextInfo getContext();

}
