// Stand-in for the host program's attachment interface (not this project's code).
package ingen.oasis.swing.attachments;

public interface IAttachment {
	void set(String key, Object value);

	default void setDescription(String s) { set("Description", s); }
	default void setNote(String s) { set("Note", s); }
	default void setFileName(String s) { set("FileName", s); }
	default void setManufacturerID(String s) { set("ManufacturerID", s); }
	default void setAttachment(byte[] bytes) { set("Attachment", bytes); }
}
