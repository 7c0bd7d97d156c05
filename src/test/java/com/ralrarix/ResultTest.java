/*
 * Tests Result over per-fold lists of output/target pairs: getStats gives each fold's error rate,
 * and Statistics turns those rates into a mean, variance, deviation and confidence string. The
 * helper pairs each output with the fixed target (1, 0, 0).
 */
package com.ralrarix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class ResultTest {

	private static Result result(Double... output) {
		return new Result(new Vector<Double>(List.of(output)), new Vector<Double>(List.of(1D, 0D, 0D)));
	}

	@Test
	void foldErrorRatesGiveMeanVarianceAndConfidence() {
		Vector<Vector<Result>> folds = new Vector<Vector<Result>>();
		// A sample is wrong when any output differs from its target, the last one included
		folds.add(new Vector<Result>(List.of(result(1D, 0D, 0D), result(1D, 0D, 0D), result(1D, 0D, 0D), result(1D, 0D, 1D))));
		folds.add(new Vector<Result>(List.of(result(1D, 0D, 0D), result(0D, 1D, 0D))));

		Result results = new Result(folds);
		// Fold 0 has 1 wrong of 4 (0.25), fold 1 has 1 wrong of 2 (0.5).
		assertEquals(List.of(0.25, 0.5), results.getStats());

		Statistics statistics = new Statistics(results);
		assertEquals(0.375, statistics.getMean(), 1e-12);
		// Deviations are ±0.125, so the variance divides the summed squares by the fold count: 2 ×
		// 0.015625 / 2.
		assertEquals(0.015625, statistics.getVar(), 1e-12);
		assertEquals(0.125, statistics.getSTD(), 1e-12);
		// 1.96 × 0.125 = 0.245.
		assertEquals("0.375 + 0.245", statistics.toString());
	}

}
