// Stand-in for the host program's PO attachment record (not this project's code).
package istad.chs.orders;

import ingen.oasis.swing.attachments.IAttachment;

import istad.sql.DBObject;

public class CHSC_PO_ATTACHMENTS extends DBObject implements IAttachment {
}
