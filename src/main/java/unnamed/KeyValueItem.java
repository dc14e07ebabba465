package unnamed;

public class KeyValueItem {
	private String name;
	private String value;
	private String description;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
}
