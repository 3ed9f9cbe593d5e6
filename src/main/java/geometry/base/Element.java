package geometry.base;

/**
 * Has no members; it is used as an identity and a type.
 */
public class Element {
}
