package com.ralrarix;

import java.util.Random;
import java.util.Vector;

/**
 * Holds samples as rows of normalised attribute values and targets as one-hot rows, index-aligned:
 * getSample(i) and getTarget(i) describe the same record.
 */
public class DataSet {

	private Vector<Vector<Double>> samples;
	private Vector<Vector<Double>> targets;
	private int outputIndex = 4;
	private int outputCount = 3;
	private int sampleCount;
	private int attributeCount;
	private boolean threshold = true;
	
	public DataSet(int outputIndex) {
		
		this.setOutputIndex(outputIndex);
		this.setOutputCount(outputCount);
		
	}
	
	/**
	 * Wraps one fold without copying it. The fold must be non-empty, since the counts are read
	 * from its first row.
	 */
	public DataSet(Cross cross) {
		
		// Setup attributes
		this.setSamples(cross.getSamples());
		this.setTargets(cross.getTargets());
		this.setAttributeCount(this.getSamples().get(0).size());
		this.setSampleCount(this.getSamples().size());
		this.setOutputCount(this.getTargets().get(0).size());
		
	}
	
	/**
	 * The steps must stay in this order. Discrete columns are coded before parsing so they parse
	 * as numbers, and the target is removed before normalising so it stays one-hot.
	 */
	public void setupData(String fileName, boolean threshold) {

		// Set the use of threshold reduction
		this.setThreshold(threshold);
		
		// variable declarations
		Vector<Vector<String>> stringAttributes = new Vector<Vector<String>>();
		Vector<Vector<Double>> doubleAttributes = new Vector<Vector<Double>>();
		
		Vector<String[]> input = Utility.getData(fileName);

		// Randomize data row placing
		Vector<String[]> shuffled = new Vector<String[]>();
		Vector<String> label = new Vector<String>();
		Random rand = new Random();
		
		// Get types and header from data
		// Label holds data type identifiers: "d" marks a discrete attribute
		String[] type = input.remove(0);
		for(String curr: type) {
			
			label.add(curr);
			
		}
		
		// Build a shuffled input vector
		for(int i = 0, size = input.size(); i < size; i++) {

			if(input.size() > 1) {

				int index = rand.nextInt(input.size());
				shuffled.add(input.remove(index));
				
			}
			else {
				
				shuffled.add(input.firstElement());
				
			}
			
		}
	
		input = shuffled;
		
		// Transpose input values into a single matrix
		// Create string attribute vectors, each vector contains all values of an attribute
		for(int i = 0; i < label.size(); i++) {

			stringAttributes.add(this.getAttributeValues(input, i));
			
		}
		
		// Convert discrete values to the proper number format
		for(int i = 0; i < label.size(); i++) {

			if(label.get(i).equalsIgnoreCase("d")) {
				
				Vector<String> newString = this.convertDiscreteValue(stringAttributes.get(i));
				stringAttributes.setElementAt(newString, i);
				
			}			
			
		}
		
		// Convert Sample & Target Strings to doubles
		for(int i = 0; i < stringAttributes.size(); i++) {
			
			Vector<String> curr = stringAttributes.get(i);
			doubleAttributes.add(this.stringToDouble(curr, label.get(i)));
			
		}

		// Separate the target from the dataset
		Vector<Double> target = doubleAttributes.remove(this.getOutputIndex());
		
		// Setup new target attribute vector
		// Setup binary target representation
		this.setupTarget(target);
	
		// Normalize each attribute except the target
		for(int i = 0; i < doubleAttributes.size(); i++) {
		
			Utility.normalize(doubleAttributes.get(i));
	
		}
		
		// Set necessary values
		this.setAttributeCount(doubleAttributes.size()); 
		// Needs at least one attribute column besides the target.
		this.setSampleCount(doubleAttributes.get(0).size());
		
		// Set up the samples
		this.setupSamples(doubleAttributes);
		
	}
	
	/**
	 * In discrete columns, "?" was already replaced in convertDiscreteValue. Any other non-numeric
	 * value throws NumberFormatException.
	 */
	public Vector<Double> stringToDouble(Vector<String> attribute, String label) {
		
		String mode;
		
		if(label.equalsIgnoreCase("d")) {
		
			// Find mode of the string vector
			mode = Utility.getMode(attribute);
		
		}
		else {
			
			// Find average
			// Returns a string
			mode = Utility.getAverage(attribute);			
			
		}

		// Convert the attribute values to doubles
		Vector<Double> converted = new Vector<Double>();
		for(String curr: attribute) {
	
			double doubleVal;

			if(curr.equalsIgnoreCase("?")) {
				
				// Missing value: use the mode or average instead
				doubleVal = Double.valueOf(mode);
				
			}
			else {
				
				// Convert string value to double
				doubleVal = Double.valueOf(curr);
				
			}
			
			converted.add(doubleVal);
			
		}
		
		return converted;
		
	}
	
	/**
	 * Gives one output per distinct value, ordered by first appearance. Values 2.0, 1.0, 2.0 give
	 * outputs [1,0], [0,1], [1,0]. Rows are shuffled first, so which output stands for which class
	 * can change between runs.
	 */
	public void setupTarget(Vector<Double> attribute) {

		// Setup targets
		Vector<Vector<Double>> targets = new Vector<Vector<Double>>();		
		Vector<Vector<Double>> target = new Vector<Vector<Double>>();
		Vector<Double> values = new Vector<Double>();
		
		// Count the number of values for the target attribute
		values.add(attribute.get(0));
		for(double current: attribute) {
			
			if(!values.contains(current)) {
				
				values.add(current);
				
			}
			
		}

		// Setup the number of output
		this.setOutputCount(values.size());
	
		// Transpose the target vector with n attributes into n vectors of 1 attribute
		// Transform discrete values to binary values
		for(double current: attribute) {
			
			int index = values.indexOf(current);
			Vector<Double> targetValue = new Vector<Double>();
			
			for(int i = 0; i < this.getOutputCount(); i++) {
	
				if(i == index) {
					
					targetValue.add(1D);
					
				}
				else {

					targetValue.add(.0D);
					
				}
				
			}
			
			target.add(targetValue);
			
		}
		
		for(Vector<Double> curr: target) {
			
			targets.add(new Vector<Double>(curr));
			
		}
		
		// Set the used target
		this.setTargets(targets);

	}
	
	/**
	 * Turns one vector per attribute into one vector per sample: columns [a1,a2] and [b1,b2]
	 * become rows [a1,b1] and [a2,b2].
	 */
	public void setupSamples(Vector<Vector<Double>> samples) {
		
		int attribCount = samples.size(), sampleCount = samples.get(0).size();
		Vector<Vector<Double>> data = new Vector<Vector<Double>>();

		// Transpose the samples' vector with n vectors of 1 attribute to n vectors of v attributes
		for(int i = 0; i < sampleCount; i++) {

			Vector<Double> current = new Vector<Double>();
			
			// Create a vector representing a sample
			for(int j = 0; j < attribCount; j++) {
				
				current.add(samples.get(j).get(i));
				
			}
			
			data.add(new Vector<Double>(current));

		}
		
		// Set the used samples
		this.setSamples(data);

	}
	
	/**
	 * Replaces "?" with the mode in the passed vector itself, then codes each value as (first-seen
	 * position + 1) * 0.5. The first distinct value becomes "0.5", the second "1.0" and the third
	 * "1.5".
	 */
	public Vector<String> convertDiscreteValue(Vector<String> attribute) {
		
		String current;
		// The mode is taken before the "?" entries are replaced; getMode skips them.
		String mode = Utility.getMode(attribute);
		Vector<String> newString = new Vector<String>();
		Vector<String> values = new Vector<String>();
		double newVal;
		int index;
		double discretizer = (1D/2D);
		
		// Count the number of values for an attribute vector
		values.add(attribute.get(0));
		for(int i = 0; i < attribute.size(); i++) {
			
			current = attribute.get(i);
			
			if(current.equalsIgnoreCase("?")) {
				
				attribute.setElementAt(mode, i);
				current = mode;
				
			}
			
			if(!values.contains(current)) {

				values.add(current);
				
			}
			
		}
	
		// Convert discrete values to doubles
		for(String curr: attribute) {
		
			index = values.indexOf(curr) + 1;
			newVal = index * discretizer;
			newString.add(String.valueOf(newVal));
		
		}

		// Return a new vector containing double values
		return newString;
		
	}
	
	public boolean getThreshold() {
		
		return this.threshold;
		
	}
	
	public int getOutputCount() {
		
		return outputCount;
		
	}
	
	public Vector<String> getAttributeValues(Vector<String[]> data, int index) {
		
		Vector<String> attribute = new Vector<String>();
		
		for(String[] curr: data) {
		
			attribute.add(curr[index]);
		
		}
		
		return attribute;
		
	}

	public Vector<Vector<Double>> getTargets() {

		return this.targets;

}

	public Vector<Double> getTarget(int index) {

		return this.getTargets().get(index);

}

	public int getOutputIndex() {

				return this.outputIndex;

}
	
	public Vector<Vector<Double>> getSamples() {

		return this.samples;

}

	public Vector<Double> getSample(int index) {

		return this.getSamples().get(index);

}
	
	public int getSampleCount() {

				return this.sampleCount;

}
	
	public int getAttributeCount() {

				return this.attributeCount;

}
	
	private void setThreshold(boolean threshold) {
		
		this.threshold = threshold;
		
	}
	
	private void setOutputCount(int targetCount) {
		
		this.outputCount = targetCount;
		
	}
	
	private void setOutputIndex(int targetIndex) {
		
		this.outputIndex = targetIndex;
		
	}
	
	private void setTargets(Vector<Vector<Double>> targets) {
		
		this.targets = targets;
		
	}
	
	private void setAttributeCount(int count) {
		
		this.attributeCount = count;
		
	}

	private void setSampleCount(int count) {

				this.sampleCount = count;

}
	
	private void setSamples(Vector<Vector<Double>> samples) {

		this.samples = samples;

}

	public String toString() {
	
		String text = "";
	
		for(int i = 0; i < this.getSamples().size(); i++) {
		
			Vector<Double> curr = this.getSample(i);
		
			text = text + curr.toString() + " ";
	
			text = text + this.getTarget(i) + "\n";
				
		}
	
		return text;
	
	}

}
