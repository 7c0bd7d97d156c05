/*
 * Unit tests for the static helpers in Utility. They cover string-column mode and average with "?"
 * as missing, the mode of whole vectors, the k smallest values, truncation, log2, plain and
 * weighted distance, and reading the CSV header. They also cover in-place z-scoring and division
 * by the maximum.
 */
package com.ralrarix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilityTest {

	private static Vector<Double> vector(Double... values) {
		return new Vector<Double>(List.of(values));
	}

	@Test
	void modesAndAverageSkipMissingValues() {
		// "?" ties "a" at two each, yet "a" wins, so missing values are not counted.
		assertEquals("a", Utility.getMode(new Vector<String>(List.of("?", "?", "a", "b", "a"))));
		// The missing value counts as the mode, 3
		assertEquals("2.5", Utility.getAverage(new Vector<String>(List.of("1", "?", "3", "3"))));
		// The vector (0, 1) appears twice, so the whole vector wins.
		assertEquals(vector(0D, 1D), Utility.getModeVector(new Vector<Vector<Double>>(List.of(vector(1D, 0D), vector(0D, 1D), vector(0D, 1D)))));
	}

	@Test
	void smallestValuesTruncateAndLog2() {
		Vector<Double> values = vector(5D, 1D, 4D, 2D);
		// The two smallest come back in ascending order without reordering the input.
		assertEquals(vector(1D, 2D), Utility.getMin(values, 2));
		assertEquals(vector(5D, 1D, 4D, 2D), values);
		// Four decimals are kept by cutting toward zero for both signs; rounding would give
		// 1.2346.
		assertEquals(-1.2345, Utility.truncate(-1.23456));
		assertEquals(1.2345, Utility.truncate(1.23456));
		assertEquals(3, Utility.log2(8), 1e-12);
	}

	@Test
	void distancesPlainWeightedAndOfUnequalSizes() {
		assertEquals(5, Utility.distance(vector(0D, 0D), vector(3D, 4D)));
		// Each difference is scaled by its weight before squaring: (2·3)² + (1·4)² = 52.
		assertEquals(Math.sqrt(52), Utility.distance(vector(0D, 0D), vector(3D, 4D), vector(2D, 1D)));
		// Vectors of unequal size give 0 rather than an exception.
		assertEquals(0, Utility.distance(vector(0D, 0D), vector(3D)));
	}

	@Test
	void readLabelReturnsTheHeaderLine(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("data.csv");
		Files.writeString(file, "c,d\n1,a\n");

		// Only the header line is returned, split on commas.
		Vector<String[]> label = Utility.readLabel(file.toString());

		assertEquals(1, label.size());
		assertArrayEquals(new String[] {"c", "d"}, label.get(0));
	}

	@Test
	void normalizeZScoresAndSquashDividesByTheMaximum() {
		Vector<Double> values = vector(1D, 2D, 3D);
		Utility.normalize(values);
		// Mean 2, squared deviations sum to 2 over 3 values, so the deviation is √(2/3) and ±1
		// becomes ±√1.5.
		assertEquals(-Math.sqrt(1.5), values.get(0), 1e-12);
		assertEquals(0, values.get(1), 1e-12);
		assertEquals(Math.sqrt(1.5), values.get(2), 1e-12);

		// A constant attribute has no spread and z-scores to zero
		Vector<Double> constant = vector(2D, 2D);
		Utility.normalize(constant);
		assertEquals(vector(0D, 0D), constant);

		Vector<Double> squashed = vector(1D, 2D, 4D);
		Utility.squash(squashed);
		// Each value is divided by the maximum, 4.
		assertEquals(vector(0.25, 0.5, 1D), squashed);
		// With all values negative the result is -1, so the search does not start from 0.
		assertEquals(-1, Utility.getMax(vector(-4D, -1D, -2D)));
	}

}
