/*
 * Checks how Cross splits a prepared data set into folds: each validation fold is a contiguous,
 * unshuffled slice of the samples, and each training set is every other validation fold joined in
 * fold order. It also checks that a training fold wraps back into a DataSet with the same shape.
 */
package com.ralrarix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrossTest {

	@Test
	void foldsPutTheRemainderLastAndTrainOnTheOtherFolds(@TempDir Path dir) throws Exception {
		DataSet data = DataSetTest.prepare(dir, "c,d\n1,a\n2,b\n3,a\n4,b\n5,a\n6,b\n7,a\n", 1);

		Cross cross = new Cross(data, 3);

		// With 7 rows and 3 folds, each fold gets 7/3 = 2 rows and the one leftover row goes to
		// the last fold, giving 2, 2, 3.
		int[] foldSizes = {2, 2, 3};
		Vector<Vector<Double>> allSamples = new Vector<Vector<Double>>();
		for (int i = 0; i < 3; i++) {
			assertEquals(foldSizes[i], cross.getValidate().get(i).getSamples().size());
			allSamples.addAll(cross.getValidate().get(i).getSamples());

			Vector<Vector<Double>> samples = new Vector<Vector<Double>>();
			Vector<Vector<Double>> targets = new Vector<Vector<Double>>();
			for (int j = 0; j < 3; j++) {
				if (j != i) {
					samples.addAll(cross.getValidate().get(j).getSamples());
					targets.addAll(cross.getValidate().get(j).getTargets());
				}
			}
			assertEquals(samples, cross.getTrain().get(i).getSamples());
			assertEquals(targets, cross.getTrain().get(i).getTargets());
		}
		// Joining the validation folds in order gives back the original sample order.
		assertEquals(data.getSamples(), allSamples);

		// A fold turned into a data set keeps the two-class targets
		DataSet train = new DataSet(cross.getTrain().get(0));
		// Fold 0 validates 2 rows, so it trains on the other 2 + 3 = 5.
		assertEquals(5, train.getSampleCount());
		assertEquals(1, train.getAttributeCount());
		assertEquals(2, train.getOutputCount());
	}

}
