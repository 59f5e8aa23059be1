package model;

/**
 * One ad that a network loaded.
 */
public class BaseAd {
}
