/*
 * Summarizes the per-set error rates of a Result as their mean, population standard deviation and
 * variance, all computed once by init at construction.
 */
package com.ralrarix;

import java.util.Vector;

public class Statistics {
	
	private Vector<Double> statistics;
	private double mean;
	private double std;
	private double var;
	private double confidence;
	
	public Statistics(Result results) {
		
		this.setStatistics(results.getStats());
		this.init();
		
	}
	
	private void init() {
		
		this.setMean(Utility.getMean(this.getStatistics()));
		this.setSTD(Utility.getSTD(this.getStatistics()));
		this.setVAR(Utility.getVAR(this.getStatistics()));
		// This is the half-width of a two-sided 95% normal interval; for example, a std of 0.05
		// gives 0.098.
		this.confidence = 1.96D * this.getSTD();
		
	}

	private void setMean(double mean) {
		
		this.mean = mean; 
		
	}
	
	public double getMean() {
		
		return this.mean;
		
	}
	
	private void setSTD(double std) {
		
		this.std = std; 
		
	}
	
	public double getSTD() {
		
		return this.std;
		
	}
	
	private void setVAR(double var) {
		
		this.var = var; 
		
	}
	
	public double getVar() {
		
		return this.var;
		
	}
	
	public String toString() {
		
		// Prints the mean and the half-width, each cut to four decimals toward zero, as in "0.2 +
		// 0.098".
		return (Utility.truncate(mean) + " + " + Utility.truncate(confidence));
		
	}
	
	public void setStatistics(Vector<Double> statistics) {
		
		this.statistics = statistics;
		
	}
	
	public Vector<Double> getStatistics() {
		
		return this.statistics;
		
	}
	
}
