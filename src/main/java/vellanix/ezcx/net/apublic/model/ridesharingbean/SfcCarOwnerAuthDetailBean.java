/*
 * Holds one car owner authentication record. The outer class extends BaseRentCarBean and adds a
 * single data slot, and the nested DataBean carries the record's fields. Callers fill it through
 * the setters and read it back through the getters. No method checks, converts or derives
 * anything, so each getter returns exactly what its setter last stored, or the Java default when
 * nothing was set.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

public class SfcCarOwnerAuthDetailBean extends BaseRentCarBean{

	/**
	 * This is the only state this class adds, and it stays null until setData is called, so code
	 * reading getData must handle null.
	 */
	private DataBean data;

	/**
	 * Returns the stored reference itself, so changes made through the returned DataBean show up
	 * in this object too.
	 */
	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be created without an outer instance. No constructor is declared,
	 * so only the implicit no-argument one exists and every field starts at its default.
	 */
	public static class DataBean {

		/**
		 * This is a primitive int, so an id that was never set reads as 0 rather than null, and a
		 * caller cannot tell that apart from a real 0.
		 */
		private int id;
		private String userid;
		private String ownerName;
		private String drivingLicenseNumber;
		private String vehicleIdentificationNumber;
		private String licencePlate;
		private String engineNumber;
		private String vehicleBrand;
		private String emissions;
		/**
		 * Typed Object, like licencePlateCity, receiveDate and the photo and content fields below,
		 * so any value is accepted. Callers must check the runtime type, for example with
		 * instanceof String, before casting.
		 */
		private Object vehicleRegistrationDate;
		private String cityCode;
		private Object licencePlateCity;
		private Object receiveDate;
		/**
		 * identityState, serviceType, drivingState and travelState are plain ints. The class gives
		 * their values no meaning and checks no range, and an unset one reads 0.
		 */
		private int identityState;
		private int serviceType;
		private String drivingLicensePhoto;
		/**
		 * Unlike drivingPermitDeputyPage, which is a String, this deputy page is typed Object, so
		 * the two paired fields cannot be handled with the same cast.
		 */
		private Object drivingLicenseDeputyPage;
		private String drivingPermitPhoto;
		private String drivingPermitDeputyPage;
		private String idcardNumber;
		private String realName;
		/**
		 * Age is stored as given and is not computed from idcardNumber, so the two can disagree.
		 */
		private int age;
		private int gender;
		private String idcardPhoto;
		private String idcardDeputyPage;
		/**
		 * The getter and setter keep the underscore in their names, unlike contentXsz next to it.
		 */
		private Object content_sfz;
		private Object contentXsz;
		private Object content;
		private int drivingState;
		private int travelState;
		private Object mancarGroupPhoto;
		private Object carGroupPhoto;
		/**
		 * createdTime and updatedTime are Strings that are kept verbatim and never parsed, while
		 * vehicleRegistrationDate and receiveDate are Object, so the time fields share no common
		 * type.
		 */
		private String createdTime;
		private String updatedTime;
		private String adcode;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getOwnerName() {
			return ownerName;
		}

		public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}

		public String getDrivingLicenseNumber() {
			return drivingLicenseNumber;
		}

		public void setDrivingLicenseNumber(String drivingLicenseNumber) {
			this.drivingLicenseNumber = drivingLicenseNumber;
		}

		public String getVehicleIdentificationNumber() {
			return vehicleIdentificationNumber;
		}

		public void setVehicleIdentificationNumber(String vehicleIdentificationNumber) {
			this.vehicleIdentificationNumber = vehicleIdentificationNumber;
		}

		public String getLicencePlate() {
			return licencePlate;
		}

		public void setLicencePlate(String licencePlate) {
			this.licencePlate = licencePlate;
		}

		public String getEngineNumber() {
			return engineNumber;
		}

		public void setEngineNumber(String engineNumber) {
			this.engineNumber = engineNumber;
		}

		public String getVehicleBrand() {
			return vehicleBrand;
		}

		public void setVehicleBrand(String vehicleBrand) {
			this.vehicleBrand = vehicleBrand;
		}

		public String getEmissions() {
			return emissions;
		}

		public void setEmissions(String emissions) {
			this.emissions = emissions;
		}

		/**
		 * Returns Object, so a cast to the wrong type fails with ClassCastException at the caller,
		 * not here.
		 */
		public Object getVehicleRegistrationDate() {
			return vehicleRegistrationDate;
		}

		public void setVehicleRegistrationDate(Object vehicleRegistrationDate) {
			this.vehicleRegistrationDate = vehicleRegistrationDate;
		}

		public String getCityCode() {
			return cityCode;
		}

		public void setCityCode(String cityCode) {
			this.cityCode = cityCode;
		}

		public Object getLicencePlateCity() {
			return licencePlateCity;
		}

		public void setLicencePlateCity(Object licencePlateCity) {
			this.licencePlateCity = licencePlateCity;
		}

		public Object getReceiveDate() {
			return receiveDate;
		}

		public void setReceiveDate(Object receiveDate) {
			this.receiveDate = receiveDate;
		}

		public int getIdentityState() {
			return identityState;
		}

		/**
		 * Accepts any int, including negative values, because nothing here limits the state to a
		 * set of codes.
		 */
		public void setIdentityState(int identityState) {
			this.identityState = identityState;
		}

		public int getServiceType() {
			return serviceType;
		}

		public void setServiceType(int serviceType) {
			this.serviceType = serviceType;
		}

		public String getDrivingLicensePhoto() {
			return drivingLicensePhoto;
		}

		public void setDrivingLicensePhoto(String drivingLicensePhoto) {
			this.drivingLicensePhoto = drivingLicensePhoto;
		}

		public Object getDrivingLicenseDeputyPage() {
			return drivingLicenseDeputyPage;
		}

		public void setDrivingLicenseDeputyPage(Object drivingLicenseDeputyPage) {
			this.drivingLicenseDeputyPage = drivingLicenseDeputyPage;
		}

		public String getDrivingPermitPhoto() {
			return drivingPermitPhoto;
		}

		public void setDrivingPermitPhoto(String drivingPermitPhoto) {
			this.drivingPermitPhoto = drivingPermitPhoto;
		}

		public String getDrivingPermitDeputyPage() {
			return drivingPermitDeputyPage;
		}

		public void setDrivingPermitDeputyPage(String drivingPermitDeputyPage) {
			this.drivingPermitDeputyPage = drivingPermitDeputyPage;
		}

		public String getIdcardNumber() {
			return idcardNumber;
		}

		public void setIdcardNumber(String idcardNumber) {
			this.idcardNumber = idcardNumber;
		}

		public String getRealName() {
			return realName;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public int getAge() {
			return age;
		}

		/**
		 * Stores the value without a range check, so 0 or a negative age is kept as given.
		 */
		public void setAge(int age) {
			this.age = age;
		}

		public int getGender() {
			return gender;
		}

		public void setGender(int gender) {
			this.gender = gender;
		}

		public String getIdcardPhoto() {
			return idcardPhoto;
		}

		public void setIdcardPhoto(String idcardPhoto) {
			this.idcardPhoto = idcardPhoto;
		}

		public String getIdcardDeputyPage() {
			return idcardDeputyPage;
		}

		public void setIdcardDeputyPage(String idcardDeputyPage) {
			this.idcardDeputyPage = idcardDeputyPage;
		}

		public Object getContent_sfz() {
			return content_sfz;
		}

		public void setContent_sfz(Object content_sfz) {
			this.content_sfz = content_sfz;
		}

		public Object getContentXsz() {
			return contentXsz;
		}

		public void setContentXsz(Object contentXsz) {
			this.contentXsz = contentXsz;
		}

		public Object getContent() {
			return content;
		}

		public void setContent(Object content) {
			this.content = content;
		}

		public int getDrivingState() {
			return drivingState;
		}

		public void setDrivingState(int drivingState) {
			this.drivingState = drivingState;
		}

		public int getTravelState() {
			return travelState;
		}

		public void setTravelState(int travelState) {
			this.travelState = travelState;
		}

		public Object getMancarGroupPhoto() {
			return mancarGroupPhoto;
		}

		public void setMancarGroupPhoto(Object mancarGroupPhoto) {
			this.mancarGroupPhoto = mancarGroupPhoto;
		}

		public Object getCarGroupPhoto() {
			return carGroupPhoto;
		}

		public void setCarGroupPhoto(Object carGroupPhoto) {
			this.carGroupPhoto = carGroupPhoto;
		}

		public String getCreatedTime() {
			return createdTime;
		}

		public void setCreatedTime(String createdTime) {
			this.createdTime = createdTime;
		}

		public String getUpdatedTime() {
			return updatedTime;
		}

		public void setUpdatedTime(String updatedTime) {
			this.updatedTime = updatedTime;
		}

		public String getAdcode() {
			return adcode;
		}

		/**
		 * adcode is kept separate from cityCode, and nothing checks one against the other.
		 */
		public void setAdcode(String adcode) {
			this.adcode = adcode;
		}
	}
}
