package unnamed;

import java.io.Serializable;

/**
 * One receiver address of the user ("Receivers"): the region ids, the street, whom it goes to
 * and whether it is the default one.
 */
public final class ReceiverInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int province;
	public int city;
	public int district;
	/** The street and number. */
	public String address = "";
	/** Province, city, district and street, separated by spaces. */
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public String postCode = "";
	public boolean isDefault;

	/**
	 * A blank receiver: ids are 0, isDefault is false and every text field is empty rather than
	 * null.
	 */
	public ReceiverInfo() {
	}

	/**
	 * Every key is read. fullAddress is taken as the server sends it, not built from the region
	 * ids and the street.
	 */
	public ReceiverInfo(JsonNode node) {
		this.id = node.getInt("ID");
		this.province = node.getInt("Province");
		this.city = node.getInt("City");
		this.district = node.getInt("District");
		this.address = node.getString("Address");
		this.fullAddress = node.getString("FullAddress");
		this.receiverName = node.getString("ReceiverName");
		this.mobileNumber = node.getString("MobileNumber");
		this.areaCode = node.getString("AreaCode");
		this.phoneNumber = node.getString("PhoneNumber");
		this.phoneExt = node.getString("PhoneExt");
		this.postCode = node.getString("PostCode");
		this.isDefault = node.getBoolean("IsDefault");
	}
}
