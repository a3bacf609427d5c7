/*
 * Declares an empty class with no fields or methods.
 */
package com.melrenor.guess.flag.helping;

public class CrossPromotionItems {
}
