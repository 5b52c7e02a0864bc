/*
 * Holds one result: a data string, two type tags and a flag, all set through setters after a
 * no-argument constructor. DataType and SmsType are fixed sets of constants, each with an id and a
 * name. Their lookups by name and by id scan a private array in order and return null when nothing
 * matches.
 */
package com.dorvira.alyac.data;

public class SelvezaResponse {
	private String data;
	private DataType dataType;
	private SmsType smsType;
	private boolean needFinalUrlForVerification;

	/**
	 * Data starts empty rather than null, but both type tags stay null until set, so callers must
	 * check them.
	 */
	public SelvezaResponse() {
		this.data = "";
		this.dataType = null;
		this.smsType = null;
		this.needFinalUrlForVerification = false;
	}

	public String getData() {
		return data;
	}

	public DataType getDataType() {
		return dataType;
	}
	
	public SmsType getSmsType(){
		return smsType;
	}

	public boolean isNeedFinalUrlForVerification() {
		return needFinalUrlForVerification;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public void setNeedFinalUrlForVerification(boolean needFinalUrlForVerification) {
		this.needFinalUrlForVerification = needFinalUrlForVerification;
	}
	public void setSmsType(SmsType type){
		this.smsType = type;
	}

	public static class DataType {
		public static DataType FINAL = new DataType(0, "FINAL");
		public static DataType CONTENT_HASH = new DataType(1, "CONTENT_HASH");
		public static DataType SHORT = new DataType(1, "SHORT");
		/**
		 * Lookups follow this array's order. The constants are declared above it so they are
		 * already built, not null, when the array is filled.
		 */
		private static DataType[] allType = new DataType[]{FINAL, CONTENT_HASH, SHORT};

		private int id;
		private String name;

		private DataType(int id, String name) {
			this.id = id;
			this.name = name;
		}

		/**
		 * Matching is exact and case-sensitive; a null name returns null because equals(null) is
		 * false.
		 */
		public static DataType geDataType(String name){
			for(DataType t : allType){
				if(t.getName().equals(name)){
					return t;
				}
			}
			return null;
		}
		
		public static DataType getType(int ID){
			for(DataType t : allType){
				if(t.getId() == ID){
					return t;
				}
			}

			return null;
		}
		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	public static class SmsType{
		public static SmsType SPAM = new SmsType(1, "SPAM");
		public static SmsType SELVEZA = new SmsType(0, "SELVEZA");
		/**
		 * SELVEZA is listed before SPAM here, so lookups check it first.
		 */
		private static SmsType[] allType = new SmsType[]{SELVEZA,SPAM};

		private int id;
		private String name;

		private SmsType(int id, String name) {
			this.id = id;
			this.name = name;
		}
		/**
		 * Finds an SmsType by exact, case-sensitive name, or returns null.
		 */
		public static SmsType geDataType(String name){
			for(SmsType t : allType){
				if(t.getName().equals(name)){
					return t;
				}
			}
			return null;
		}
		
		public static SmsType getType(int ID){
			for(SmsType t : allType){
				if(t.getId() == ID){
					return t;
				}
			}

			return null;
		}
		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
