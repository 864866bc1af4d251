/*
 * Declares an empty final class with no fields or methods.
 */
package com.beldavex.quran;

public final class Exam$$ExternalSyntheticApiModelOutline0 {
}
