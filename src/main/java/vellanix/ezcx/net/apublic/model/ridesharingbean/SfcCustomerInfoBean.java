/*
 * Holds a user's profile response. The outer class extends BaseRentCarBean and adds one DataBean
 * slot. DataBean carries account, certification, balance, rating and points fields, and a list of
 * ComTagInfoBean entries carries per-label counts. All three classes implement Serializable, so an
 * instance goes through Java serialization only if every value it holds at runtime is itself
 * serializable, including the list and the Object-typed counts. Getters and setters only store and
 * return values, and nothing is parsed or validated.
 */
package vellanix.ezcx.net.apublic.model.ridesharingbean;

import java.io.Serializable;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;

/**
 * No serialVersionUID is declared in any of the three classes, so Java derives one from each
 * class's shape. Adding, removing or retyping a field changes it and makes instances serialized
 * earlier unreadable.
 */
public class SfcCustomerInfoBean extends BaseRentCarBean implements Serializable{

	/**
	 * Stays null until setData is called, so callers of getData must check for null before reading
	 * fields.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it is created without an outer instance. It must stay Serializable because
	 * the outer class holds it in a non-transient field.
	 */
	public static class DataBean implements Serializable{

		private String carOwnerCertifyOA;  // 车主身份认证
		private String linkMan;
		private String mobile;
		private String userNickName;
		private String realName;         //用户真实姓名
		/**
		 * The certification fields are Strings rather than booleans, so callers compare text, and
		 * a null means the value was never set.
		 */
		private String identityCertifyS;
		private String carCertify;
		private String identityCertify;
		private String driverCertify;
		private String carOwnerCertify;
		private String credit;
		/**
		 * The only primitive here, so an unset time reads as 0 rather than null.
		 */
		private long creditUpdateTime;
		private String identityNumberS;
		private String autoShareStroke;
		private String drivingEnsure;
		private String drivingSafe;
		private String drivingVoice;
		private String commentCount;
		private String drivingCountSj; // 出行次数
		private String highOpinionRate;
		/**
		 * balance, sfcBalance and giftBalance are Strings, so any arithmetic needs the caller to
		 * parse them. For example, new BigDecimal("12.50") gives 12.50, but non-numeric text
		 * throws NumberFormatException and null throws NullPointerException.
		 */
		private String balance;
		private String sfcBalance;
		/**
		 * 可用余额
		 */
		private String giftBalance;
		private String userId;     //id
		private String mobileSafe;
		private String safeSubject; //安全机构
		private String usedPoints;  //	使用积分

		// 被邀请用户信息返回
		private String userStatus; //	用户状态
		/**
		 * The points values are also Strings, so comparing "100" with "99" as text puts "100"
		 * first instead of treating it as the larger number.
		 */
		private String servicePoints;  //	积分余额
		private String userHeadImg;  //		用户头像
		private String userPoints; //	邀请码
		/**
		 * Null until set. Serialization succeeds only if the list implementation and every element
		 * are serializable; ArrayList and ComTagInfoBean both qualify.
		 */
		private List<ComTagInfoBean> comTagInfo;

		public String getCarOwnerCertifyOA() {
			return carOwnerCertifyOA;
		}

		public void setCarOwnerCertifyOA(String carOwnerCertifyOA) {
			this.carOwnerCertifyOA = carOwnerCertifyOA;
		}

		public String getRealName() {
			return realName;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public String getUserStatus() {
			return userStatus;
		}

		public void setUserStatus(String userStatus) {
			this.userStatus = userStatus;
		}

		public String getServicePoints() {
			return servicePoints;
		}

		public void setServicePoints(String servicePoints) {
			this.servicePoints = servicePoints;
		}

		public String getUserHeadImg() {
			return userHeadImg;
		}

		public void setUserHeadImg(String userHeadImg) {
			this.userHeadImg = userHeadImg;
		}

		public String getUserPoints() {
			return userPoints;
		}

		public void setUserPoints(String userPoints) {
			this.userPoints = userPoints;
		}


		public String getUsedPoints() {
			return usedPoints;
		}

		public void setUsedPoints(String usedPoints) {
			this.usedPoints = usedPoints;
		}

		public String getSafeSubject() {
			return safeSubject;
		}

		public void setSafeSubject(String safeSubject) {
			this.safeSubject = safeSubject;
		}

		public String getLinkMan() {
			return linkMan;
		}

		public void setLinkMan(String linkMan) {
			this.linkMan = linkMan;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getUserNickName() {
			return userNickName;
		}

		public void setUserNickName(String userNickName) {
			this.userNickName = userNickName;
		}

		public String getIdentityCertifyS() {
			return identityCertifyS;
		}

		public void setIdentityCertifyS(String identityCertifyS) {
			this.identityCertifyS = identityCertifyS;
		}

		public String getCarCertify() {
			return carCertify;
		}

		public void setCarCertify(String carCertify) {
			this.carCertify = carCertify;
		}

		public String getIdentityCertify() {
			return identityCertify;
		}

		public void setIdentityCertify(String identityCertify) {
			this.identityCertify = identityCertify;
		}

		public String getDriverCertify() {
			return driverCertify;
		}

		public void setDriverCertify(String driverCertify) {
			this.driverCertify = driverCertify;
		}

		public String getCarOwnerCertify() {
			return carOwnerCertify;
		}

		public void setCarOwnerCertify(String carOwnerCertify) {
			this.carOwnerCertify = carOwnerCertify;
		}

		public String getCredit() {
			return credit;
		}

		public void setCredit(String credit) {
			this.credit = credit;
		}

		public long getCreditUpdateTime() {
			return creditUpdateTime;
		}

		public void setCreditUpdateTime(long creditUpdateTime) {
			this.creditUpdateTime = creditUpdateTime;
		}

		public String getIdentityNumberS() {
			return identityNumberS;
		}

		public void setIdentityNumberS(String identityNumberS) {
			this.identityNumberS = identityNumberS;
		}

		public String getAutoShareStroke() {
			return autoShareStroke;
		}

		public void setAutoShareStroke(String autoShareStroke) {
			this.autoShareStroke = autoShareStroke;
		}

		public String getDrivingEnsure() {
			return drivingEnsure;
		}

		public void setDrivingEnsure(String drivingEnsure) {
			this.drivingEnsure = drivingEnsure;
		}

		public String getDrivingSafe() {
			return drivingSafe;
		}

		public void setDrivingSafe(String drivingSafe) {
			this.drivingSafe = drivingSafe;
		}

		public String getDrivingVoice() {
			return drivingVoice;
		}

		public void setDrivingVoice(String drivingVoice) {
			this.drivingVoice = drivingVoice;
		}

		public String getDrivingCountSj() {
			return drivingCountSj;
		}

		public String getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(String commentCount) {
			this.commentCount = commentCount;
		}

		public String getHighOpinionRate() {
			return highOpinionRate;
		}

		public void setHighOpinionRate(String highOpinionRate) {
			this.highOpinionRate = highOpinionRate;
		}

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public String getSfcBalance() {
			return sfcBalance;
		}

		public void setSfcBalance(String sfcBalance) {
			this.sfcBalance = sfcBalance;
		}

		public String getGiftBalance() {
			return giftBalance;
		}

		public void setGiftBalance(String giftBalance) {
			this.giftBalance = giftBalance;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getMobileSafe() {
			return mobileSafe;
		}

		public void setMobileSafe(String mobileSafe) {
			this.mobileSafe = mobileSafe;
		}

		/**
		 * Returns the stored list itself, not a copy, so adding or removing entries through it
		 * changes this bean.
		 */
		public List<ComTagInfoBean> getComTagInfo() {
			return comTagInfo;
		}

		public void setComTagInfo(List<ComTagInfoBean> comTagInfo) {
			this.comTagInfo = comTagInfo;
		}

		/**
		 * One rating label with its counts. It must implement Serializable because it travels
		 * inside DataBean's list.
		 */
		public static class ComTagInfoBean implements Serializable{

			/**
			 * Typed Object, so it may hold a number or text. A caller must check the type before
			 * using it, and it must be serializable at runtime or serializing the whole bean
			 * throws NotSerializableException.
			 */
			private Object highOpinionCount; // 高评价标签数量
			private Object opinionCount; // 低评价标签数量
			private String label;//标签名称
			/**
			 * labelCount is a String while the two opinion counts are Object, so code that sums
			 * them has to handle both types.
			 */
			private String labelCount;    //评价数量

			public Object getHighOpinionCount() {
				return highOpinionCount;
			}

			public void setHighOpinionCount(Object highOpinionCount) {
				this.highOpinionCount = highOpinionCount;
			}

			public Object getOpinionCount() {
				return opinionCount;
			}

			public void setOpinionCount(Object opinionCount) {
				this.opinionCount = opinionCount;
			}

			public String getLabel() {
				return label;
			}

			public void setLabel(String label) {
				this.label = label;
			}

			public String getLabelCount() {
				return labelCount;
			}

			public void setLabelCount(String labelCount) {
				// Stores the count as given, and no check ties it to the two opinion counts.
				this.labelCount = labelCount;
			}
		}
	}
}
