/*
 * Static helpers for the data pipeline. They read comma-separated files into rows of fields and
 * fill missing "?" values with a mode or an average. They also compute the mean, population
 * variance and standard deviation, rescale attribute vectors in place by z-score or by their
 * maximum, and measure Euclidean distances.
 */
package com.ralrarix;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Vector;

public class Utility {
	
	public static Vector<String[]> getData(String fileName) {

		// read/load the data from the target file
		FileInputStream in = null;
		String line = null;
		Vector<String> sample = new Vector<String>();
		Vector<String[]> data = new Vector<String[]>();
		
		try {
			in = new FileInputStream(fileName);
			InputStreamReader reader = new InputStreamReader(in);
			BufferedReader buff = new BufferedReader(reader);
			while((line = buff.readLine()) != null) {
				
				sample.add(line);
				
			}

			if (in != null) {
				reader.close();
			}
		}
		catch(IOException e) {
			// On a read error the message is printed and only the lines read so far are split and
			// returned.
			System.out.println(e);
		}
		
		for(String curr: sample) {
			
			// String.split drops trailing empty fields, so a row such as "1,2,," yields two
			// fields.
			data.add(curr.split(","));	
			
		}
		
		return data;
		
	}

	public static Vector<String[]> readLabel(String fileName) {

		// read the header line from the target file
		FileInputStream in = null;
		Vector<String> sample = new Vector<String>();
		Vector<String[]> label = new Vector<String[]>();
		
		try {
			in = new FileInputStream(fileName);
			InputStreamReader reader = new InputStreamReader(in);
			BufferedReader buff = new BufferedReader(reader);

			sample.add(buff.readLine());
				
			if (in != null) {
				reader.close();
			}
		}
		catch(IOException e) {
			System.out.println(e);
		}
		
		for(String curr: sample) {
			
			label.add(curr.split(","));
			
		}
		
		return label;
		
	}
	
	/**
	 * Each field other than "?" is counted with Collections.frequency, and the earliest value to
	 * reach the highest count wins ties, so [a,b,b,a] gives a. If every field is "?", the first
	 * field is returned.
	 */
	public static String getMode(Vector<String> attribute) {
		
		// Calculate the mode of the vector
		int count = 0, max = 0;
		String mode = attribute.get(0);
		
		for(String curr: attribute) {
			
			if(!curr.equalsIgnoreCase("?")) {
				
				count = Collections.frequency(attribute, curr);
				
				if(max < count) {
			
					max = count; 
					mode = curr;
				
				}			
			
			}

		}
		
		return mode;
		
	}
	
	/**
	 * Unlike getMode nothing is skipped here; an empty input returns an empty vector.
	 */
	public static Vector<Double> getModeVector(Vector<Vector<Double>> attribute) {
		
		Vector<Double> mode = new Vector<Double>();
		int count = 0, max = 0;
		
		for(Vector<Double> curr: attribute) {
			
			count = Collections.frequency(attribute, curr);
			
			if(max <  count) {
				
				max = count; 
				mode = curr;
				
			}
			
		}
		
		return mode;
		
	}
	
	/**
	 * Fields that fail to parse, such as "?", count as the mode, and the sum is divided by the
	 * full size. For example, ["1","?","3","3"] has mode "3", so the sum is 10 and the result is
	 * 2.5.
	 */
	public static String getAverage(Vector<String> attribute) {
		
		String mode = Utility.getMode(attribute);
		int size = attribute.size();
		double doubleVal;
		double sum = 0, mean = 0;

		for(String current: attribute) {

			// Calculate the sum of the attribute vector
			try {
				
				doubleVal = Double.valueOf(current);
				
			}
			catch(NumberFormatException e) {

				doubleVal = Double.valueOf(mode);

			}
			
			sum+= doubleVal;
			
		}
		
		mean = sum / size;
		
		return String.valueOf(mean);
		
	}
	
	public static double getMax(Vector<Double> attribute) {
		
		double max = attribute.get(0);
			
		for(double current: attribute) {
			
			if(max < current) {
				
				max = current;
				
			}
			
		}
		
		return max;
		
	}
	
	public static double getMin(Vector<Double> attribute) {

		double min = attribute.get(0);
			
		for(double current: attribute) {
			
			if(min > current) {
				
				min = current;
				
			}
			
		}
		
		return min;
		
	}
	
	/**
	 * Sorts a copy ascending and returns the first count values, so count must not exceed the
	 * size.
	 */
	public static Vector<Double> getMin(Vector<Double> attribute, int count) {

		Vector<Double> list = new Vector<Double>();
		Vector<Double> mins = new Vector<Double>();
		
		for(double curr: attribute) {
			
			list.add(curr);
			
		}
		
		Collections.sort(list);
			
		for(int i = 0; i < count; i++) {
			
			mins.add(list.get(i));
		
		}
		
		return mins;
		
	}
	
	/**
	 * Drops digits past the fourth decimal toward zero, so 1.23456 gives 1.2345 and -1.23456 gives
	 * -1.2345.
	 */
	public static double truncate(double x) {
		
		if (x > 0) {
		
			return Math.floor(x * 10000D) / 10000D;
		
		}
		else {
			
			return Math.ceil(x * 10000D)/10000D;
			
		}
		
	}
	
	public static void statistics() {
		
	
	}

	public static double getMean(Vector<Double> sample) {

			double sum = .0D, n = sample.size();

			for(double curr: sample) {

				sum+= curr;

			}

			return (sum / n);

}
	
	public static double getVAR(Vector<Double> sample) {
		
		double mean = Utility.getMean(sample);
		double n = sample.size();
		double error = .0D;

		for(double curr: sample) {

			error+=Math.pow(curr-mean, 2D);

		}

		// Divides by n, not n-1, so this is the population variance; an empty sample gives NaN.
		return (error/n);

}

	public static double getSTD(Vector<Double> sample) {

				return Math.sqrt(Utility.getVAR(sample));

}

	public static double distance(Vector<Double> x, Vector<Double> y) {
		
		double sum = 0;
		
		if(x.size() != y.size()) { 
			
			System.out.println("Vector magnitude error: dimensions are unequal!");
			// Returning 0 here makes a size mismatch look the same as two identical vectors.
			return sum;
			
		}
		
		for(int i = 0; i < x.size(); i++) {
			
			sum+=Math.pow(x.get(i)-y.get(i), 2);
			
		}
		
		return (Math.sqrt(sum));
		
	}
	
	public static double distance(Vector<Double> x, Vector<Double> y, Vector<Double> weights) {
		
		double sum = 0;
		
		if(x.size() != y.size()) { 
			
			System.out.println("Vector magnitude error: dimensions are unequal!");
			return sum;
			
		}
		
		for(int i = 0; i < x.size(); i++) {
			
			double weight = weights.get(i);
			double distance = x.get(i)-y.get(i);
			
			// The weight scales the difference before squaring, so its effect on the sum is
			// squared. The weights vector must be at least as long as x.
			sum+=Math.pow((weight*distance), 2);
			
		}
		
		return (Math.sqrt(sum));
		
	}
	
	public static void normalize(Vector<Double> attributes) {
		
		double mean = Utility.getMean(attributes);
		double std = Utility.getSTD(attributes);
		double curr, zscore;

		// z-score the values
		for(int i = 0; i < attributes.size(); i++) {
		
			curr = attributes.get(i);
			// Rewrites the vector in place. A constant attribute has a std of 0 and becomes all
			// zeros; [2,4,6] has mean 4 and std about 1.633, giving about [-1.2247, 0, 1.2247].
			zscore = (std == 0) ? .0D : (curr - mean) / std;
			attributes.setElementAt(zscore, i);

		}
	
	}
	
	public static void squash(Vector<Double> value) {
		
		double max = Utility.getMax(value);
		
		for(int i = 0; i < value.size(); i++) {
			
			double current = value.get(i);
			// Rewrites each value in place as a fraction of the maximum, so [2,4,8] becomes [0.25,
			// 0.5, 1.0].
			value.set(i, (current/max));
			
		}
		
	}
	
	static double log2(double num) {
		
		// Uses change of base, so log2(8) is 3 up to floating-point rounding.
		return (Math.log(num)/Math.log(2D));
		
	}
	
}
