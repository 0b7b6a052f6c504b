package app.model;

/**
 * Declares no members. It only tags implementing types such as Season.
 */
public interface Listable {}
