import java.util.Vector;

import com.ralrarix.Cross;
import com.ralrarix.DataSet;
import com.ralrarix.Result;
import com.ralrarix.Statistics;
import com.ralrarix.Utility;

// Classifies each validation sample by the vote of its 3 nearest training samples
// Arguments: CSV file, target column index, number of folds
public class NearestNeighbour {

	public static void main(String[] args) {

		// The target column is given by its index, the second argument
		DataSet dataSet = new DataSet(Integer.parseInt(args[1]));
		dataSet.setupData(args[0], true);
		Cross cross = new Cross(dataSet, Integer.parseInt(args[2]));
		Vector<Vector<Result>> folds = new Vector<Vector<Result>>();

		for(int i = 0; i < cross.getSize(); i++) {

			DataSet train = new DataSet(cross.getTrain().get(i));
			DataSet validate = new DataSet(cross.getValidate().get(i));
			Vector<Result> fold = new Vector<Result>();

			for(int j = 0; j < validate.getSampleCount(); j++) {

				// Distance to each training sample
				Vector<Double> distances = new Vector<Double>();
				for(Vector<Double> sample: train.getSamples()) {

					distances.add(Utility.distance(validate.getSample(j), sample));

				}

				// Targets of the 3 nearest training samples
				Vector<Vector<Double>> neighbours = new Vector<Vector<Double>>();
				for(double min: Utility.getMin(distances, 3)) {

					// indexOf finds the first equal distance, so ties go to the earlier training
					// sample
					int index = distances.indexOf(min);
					neighbours.add(train.getTarget(index));
					// NaN never equals a real distance, so a tie at the same value moves indexOf
					// on to the next sample instead of this one
					distances.set(index, Double.NaN);

				}

				// The predicted target is the most common of the three neighbour targets
				fold.add(new Result(Utility.getModeVector(neighbours), validate.getTarget(j)));

			}

			folds.add(fold);

		}

		Result result = new Result(folds);
		System.out.println("Error rate of each fold: " + result.getStats());
		System.out.println("Mean error + 1.96 std: " + new Statistics(result));

	}

}
