package geometry.sweep;

/**
 * Has no members; it is used as a type.
 */
class Endpoint {
}
