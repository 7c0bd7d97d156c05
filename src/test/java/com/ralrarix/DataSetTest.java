/*
 * Tests DataSet preparation. The prepare helper writes the rows to a temporary file and runs
 * setupData on it; CrossTest reuses it. One test checks that "?" entries are filled, that the
 * target column becomes one-hot vectors and that the attribute columns are z-scored. The other
 * checks how setupTarget places numeric classes.
 */
package com.ralrarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataSetTest {

	// Writes the rows to a file and prepares a data set from it
	static DataSet prepare(Path dir, String rows, int outputIndex) throws Exception {
		Path file = dir.resolve("data.csv");
		Files.writeString(file, rows);
		DataSet data = new DataSet(outputIndex);
		data.setupData(file.toString(), true);
		return data;
	}

	@Test
	void setupDataFillsMissingValuesSplitsOneHotTargetsAndZScoresAttributes(@TempDir Path dir) throws Exception {
		// Column 1 (yes/no) is the target, leaving columns 0 and 2 as the two attributes; each
		// attribute column has one "?".
		DataSet data = prepare(dir, "c,d,d\n1.5,yes,red\n?,no,blue\n3.0,yes,?\n4.5,no,red\n2.0,yes,blue\n", 1);

		assertEquals(5, data.getSampleCount());
		assertEquals(2, data.getAttributeCount());
		assertEquals(2, data.getOutputCount());

		// Every target is one-hot: three "yes" and two "no"
		double[] classCounts = new double[2];
		for (Vector<Double> target : data.getTargets()) {
			assertEquals(2, target.size());
			assertEquals(1, target.get(0) + target.get(1));
			// A sum of 1 with a product of 0 means one entry is 1 and the other 0.
			assertEquals(0, target.get(0) * target.get(1));
			classCounts[0] += target.get(0);
			classCounts[1] += target.get(1);
		}
		// Compared as sets because the test does not fix which class takes index 0.
		assertEquals(Set.of(2D, 3D), Set.of(classCounts[0], classCounts[1]));

		// Each attribute column has mean 0 and standard deviation 1
		for (int column = 0; column < 2; column++) {
			Vector<Double> values = new Vector<Double>();
			for (Vector<Double> sample : data.getSamples()) {
				// Both "?" entries must have become numbers, or the mean and deviation below would
				// be NaN.
				assertFalse(sample.get(column).isNaN());
				values.add(sample.get(column));
			}
			assertEquals(0, Utility.getMean(values), 1e-9);
			assertEquals(1, Utility.getSTD(values), 1e-9);
		}
	}

	@Test
	void setupTargetKeepsAZeroClassThatIsNotFirst() {
		DataSet data = new DataSet(0);
		data.setupTarget(new Vector<Double>(List.of(1D, 0D, 2D)));

		assertEquals(3, data.getOutputCount());
		// Class 0, seen second, sits in position 1; sorted numeric order would have given (1, 0,
		// 0).
		assertEquals(new Vector<Double>(List.of(0D, 1D, 0D)), data.getTarget(1));
	}

}
