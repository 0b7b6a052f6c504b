/*
 * Declares an empty final class that holds no fields or methods.
 */
package app.api;

public final class SortOrderSwitchMap {

}
