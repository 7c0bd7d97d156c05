/*
 * Pairs one output vector with its target vector, or, through the second constructor, holds a list
 * of sets of such pairs. getStats turns each set into one error rate, in set order, and Statistics
 * summarizes that list; toString prints every pair, set by set.
 */
package com.ralrarix;

import java.util.Vector;

public class Result {

	private Vector<Vector<Result>> results;
	private Vector<Double> network;
	private Vector<Double> target;
	
	public Result(Vector<Double> network, Vector<Double> target) {
		
		this.setNetwork(network);
		this.setTarget(target);
		
	}
	
	/**
	 * In this grouping form, network and target stay null, so getStats and toString must be called
	 * on a grouping and read their pairs from the leaf results it holds.
	 */
	public Result(Vector<Vector<Result>> results) {
		
		this.setResults(results);
		
	}
	
	private void setNetwork(Vector<Double> network) {
		
		this.network = network;
		
	}
	
	private Vector<Double> getNetwork() {
		
		return this.network;
		
	}
	
	private void setTarget(Vector<Double> actual) {
		
		this.target = actual;
		
	}

	private Vector<Double> getTarget() {
		
		return this.target;
				
	}
	
	public String toString() {
		
		String text = "";
		
		for(Vector<Result> res: this.getResults()) {
			
			for(Result curr: res) {
				
				text = text + "Network output: " + curr.getNetwork() + 
						" | Target: " + curr.getTarget() + "\n";
				
			}
			
			text = text + "\n\n";
			
		}
		
		return text;
		
	}

	public void setResults(Vector<Vector<Result>> results) {
		
		this.results = results;
		
	}
	
	public Vector<Vector<Result>> getResults() {
		
		return this.results;
		
	}

	public Vector<Result> getResult(int index) {
		
		return this.getResults().get(index);
		
	}
	
	public Vector<Double> getStats() {
		
		Vector<Double> stats = new Vector<Double>();
		
		for(Vector<Result> curr: this.getResults()) {
			
			int pos = 0, neg = 0;
			
			for(Result result: curr) {
				
				boolean equal = true;
				
				// A pair counts as correct only if every element matches exactly under
				// Double.compareTo, with no tolerance, so an output of 0.9999 against a target of
				// 1.0 counts as wrong.
				for(int i = 0; i < result.getNetwork().size(); i++) {
					
					if(result.getNetwork().get(i).compareTo(result.getTarget().get(i)) != 0) {
						
						equal = false;
						
					}
					
				}
				
				if(equal) {
					
					pos++;
					
				}
				else {
					
					neg++;
					
				}

			}
			
			// Error rate of this result set
			double error = (double) neg / (neg + pos);
			// For example, 3 wrong pairs out of 10 give 0.3; an empty set gives 0/0, which is NaN.
			stats.add(error);
			
		}
		
		return stats;
		
	}
	
}
