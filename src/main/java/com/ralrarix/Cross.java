package com.ralrarix;

import java.util.Vector;

/**
 * Splits a data set into k folds for cross-validation. validate.get(i) holds fold i, and
 * train.get(i) holds every other fold in fold order. The same type also serves as a single fold,
 * where size is its row count.
 */
public class Cross {

	private Vector<Vector<Double>> samples;
	private Vector<Vector<Double>> targets;
	
	private Vector<Cross> validate;
	private Vector<Cross> train;
	private int size;

	private DataSet sourceDataset;
	
	/**
	 * size is the fold count and must be at least 1, or the division in setupValidation throws.
	 * The source must be set before setupValidation, which reads its sample count.
	 */
	public Cross(DataSet data, int size) {
		
		this.setSize(size);
		this.setValidate(new Vector<Cross>());
		this.setTrain(new Vector<Cross>());
		this.setSourceDataset(data);
		this.setupValidation(data);
		
	}
	
	private Cross(Vector<Vector<Double>> samples, Vector<Vector<Double>> targets) {
		
		this.setSamples(samples);
		this.setTargets(targets);
		this.setSize(samples.size());
		
	}

	private void setupValidation(DataSet data) {
		
		int size = this.getSourceDataset().getSampleCount();
		// Integer division, so the last fold takes the remainder. With 10 samples and 3 folds, the
		// folds hold rows 0-2, 3-5 and 6-9. With more folds than samples, foldSize is 0 and every
		// fold but the last is empty.
		int foldSize = size / this.getSize();
		
		// Create the cross validation sets
		for(int i = 0; i < this.getSize(); i++) {
			
			// Create temporary vectors to hold the sample and target sets
			Vector<Vector<Double>> samples = new Vector<Vector<Double>>();
			Vector<Vector<Double>> targets = new Vector<Vector<Double>>();
	
			// Create samples and targets vectors, that divide the samples and targets fairly
			// if the cross validator partitions are not even, then the excess
			// is placed in the last cross set
			if(i == (this.getSize()-1)) {
				for(int j = (i*foldSize); j < size; j++) {
					
					// Rows are the data set's own vectors, not copies, so folds and training sets
					// share them with the source.
					Vector<Double> sample = data.getSample(j);
					Vector<Double> target = data.getTarget(j);
					
					samples.add(sample);
					targets.add(target);
					
				}				
			}
			else {
				for(int j = (i*foldSize); j < ((i+1)*foldSize); j++) {
		
					Vector<Double> sample = data.getSample(j);
					Vector<Double> target = data.getTarget(j);
					
					samples.add(sample);
					targets.add(target);
					
				}
			}
			
			// Create a new cross validation set from this partition
			this.getValidate().add(new Cross(samples, targets));
		
		}
	
		// Once the validation sets have been created, create the training sets
		this.setupTraining(this.getValidate());
		
	}

	/**
	 * Training set i is the union of all folds except fold i. Each row therefore appears in
	 * exactly one validation set and in k-1 training sets.
	 */
	private void setupTraining(Vector<Cross> cross) {

		// Copy the validating cross sets and remove the respective validation set
		for(int i = 0; i < cross.size(); i++) {
		
			Vector<Vector<Double>> samples = new Vector<Vector<Double>>();
			Vector<Vector<Double>> targets = new Vector<Vector<Double>>();
			
			for(int j = 0; j < cross.size(); j++) {
			
				if(i != j) {
				
					Cross curr = cross.get(j);
					samples.addAll(curr.getSamples());
					targets.addAll(curr.getTargets());
				
				}
			
			}
			
			this.getTrain().add(new Cross(samples, targets));
		
		}
		
	}

	private void setValidate(Vector<Cross> cross) {
		
		this.validate = cross;
		
	}
	
	public Vector<Cross> getValidate() {
		
		return this.validate;
		
	}
	
	private void setTargets(Vector<Vector<Double>> targets) {
		
		this.targets = targets;
		
	}

	public Vector<Vector<Double>> getTargets() {
		
		return this.targets;
		
	}
	
	private void setSamples(Vector<Vector<Double>> samples) {
		
		this.samples = samples;
		
	}
	
	public Vector<Vector<Double>> getSamples() {
		
		return this.samples;
		
	}
	
	private void setTrain(Vector<Cross> train) {
		
		this.train = train;
		
	}

	public Vector<Cross> getTrain() {
		
		return this.train;
		
	}

	public String toString() {
		
		String text = "";
		
		// Only valid on the outer object: here getSize is the fold count, and fold objects have no
		// validate or train lists.
		for(int i = 0; i < this.getSize(); i++) {
			
			Cross val = this.getValidate().get(i);
			Cross train = this.getTrain().get(i);
			
			text = text + "Training Set \n";
			
			for(int j = 0; j < train.getSamples().size(); j++) {
				
				text = text + train.getSamples().get(j) + " \t" + train.getTargets().get(j) + "\n";
				
			}
			
			text = text + "Validation Set \n";

			for(int j = 0; j < val.getSamples().size(); j++) {
				
				text = text + val.getSamples().get(j) + " \t" + val.getTargets().get(j) + "\n";
				
			}
			
		}
		
		return text;
		
	}

	private void setSize(int size) {
		
		this.size = size;
		
	}

	public int getSize() {
		
		return this.size;
		
	}
	
	public void setSourceDataset(DataSet source) {
		
		this.sourceDataset = source;
		
	}
	
	public DataSet getSourceDataset() {
		
		return this.sourceDataset;
		
	}
	
}
