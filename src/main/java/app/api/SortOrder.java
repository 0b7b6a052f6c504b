/*
 * The four orderings a list can take; DEFAULT is declared first, so its ordinal is 0.
 */
package app.api;

public enum SortOrder {
    DEFAULT,
    NEW_ON_TOP,
    A_TO_Z,
    Z_TO_A
}
