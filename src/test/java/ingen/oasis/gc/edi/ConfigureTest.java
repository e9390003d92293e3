/*
 * Drives the setup dialog through the Swing component tree. open starts configure on its own
 * thread, because activate blocks on the modal dialog, and then polls for the showing JDialog.
 * press edits the host and sender ID fields on the event thread, clicks a button and waits for the
 * dialog and the save. One test checks that OK stores edits and Cancel keeps them; the other
 * checks that NOF defaults yield no EDI fields.
 */
package ingen.oasis.gc.edi;

import static org.junit.Assert.*;

import ingen.oasis.gc.Partner;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults;
import ingen.oasis.gc.edi.supervisor.WorkgroupSetup_factory;

import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.Specialization;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ConfigureTest {
	static final CHSC_MANUFACTURERS ACME = new CHSC_MANUFACTURERS("ACME", "Acme Lighting");

	@Test
	public void okSavesTheSetupAndCancelKeepsIt() throws Exception {
		Partner.login();
		Specialization sup = new ingen.oasis.gc.edi.oasis.Specialization();
		sup.register();
		JDialog dlg = open(sup);
		assertEquals("Setup Acme Lighting", dlg.getTitle());
		assertEquals("edi.vendor.example", ((JTextField) find(dlg, WorkgroupSetup_defaults.HOST)).getText());
		press(dlg, "127.0.0.1", "OK");
		assertEquals("127.0.0.1", saved().get(WorkgroupSetup_defaults.HOST));
		// REP1 is there because press always types it into the sender ID field.
		assertEquals("REP1", saved().getSenderID());

		dlg = open(sup);
		// The reopened dialog shows the saved host, so load laid the stored rows over the
		// defaults.
		assertEquals("127.0.0.1", ((JTextField) find(dlg, WorkgroupSetup_defaults.HOST)).getText());
		press(dlg, "elsewhere.example", "Cancel");
		assertEquals("127.0.0.1", saved().get(WorkgroupSetup_defaults.HOST));
	}

	@Test
	public void nofSetupShowsOnlyTheFTPFields() throws Exception {
		Partner.login();
		Specialization sup = new ingen.oasis.gc.nof.oasis.Specialization();
		sup.register();
		JDialog dlg = open(sup);
		assertNotNull(find(dlg, WorkgroupSetup_defaults.PASSWORD));
		// The NOF defaults hold only the three FTP keys, so no sender field exists.
		assertNull(find(dlg, WorkgroupSetup_defaults.SENDER_ID));
		// Closing the dialog lets the background thread started by open return.
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(dlg, "Cancel")).doClick());
	}

	static WorkgroupSetup saved() throws Exception {
		// All defaults are empty, so any non-empty value asserted must come from stored rows. The
		// name oasis must equal the name under which the EDI specialization saves, or no rows
		// match. With the EDI factory and EDI defaults as static types, this binds to the EDI
		// overload and returns the EDI subclass.
		return WorkgroupSetup_factory.getFactory().getForManufacturer(Partner.context, "T1", "ACME",
				new WorkgroupSetup_defaults("", "", "", "oasis", "", "", "", "", false));
	}

	static JDialog open(Specialization sup) throws Exception {
		// A null component makes JOptionPane supply Swing's shared owner frame for the dialog.
		new Thread(() -> sup.configure(null, ACME)).start();
		// Up to 100 passes 100 ms apart, about 10 s. A disposed earlier dialog no longer counts as
		// showing.
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog dlg && dlg.isShowing())
					return dlg;
		throw new AssertionError("no dialog");
	}

	static void press(JDialog dlg, String strHost, String strButton) throws Exception {
		// Swing components are touched only on the event thread. Because press always sets the
		// sender ID field, it works only on the EDI dialog; on another dialog find returns null.
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) find(dlg, WorkgroupSetup_defaults.HOST)).setText(strHost);
			((JTextField) find(dlg, WorkgroupSetup_defaults.SENDER_ID)).setText("REP1");
			((AbstractButton) find(dlg, strButton)).doClick();
		});
		// The save runs on the background thread after the dialog is disposed. The extra 200 ms
		// gives it time to save and commit before saved() reads.
		while (dlg.isDisplayable())
			Thread.sleep(50);
		Thread.sleep(200);
	}

	/** The component of that name, or the button of that text. */
	static Component find(Container c, String strName) {
		for (Component child : c.getComponents()) {
			// Inputs carry their key as name, and buttons are matched by their text. Labels show
			// the same keys but are neither named nor buttons, so they never match. The search is
			// depth-first.
			if (strName.equals(child.getName()) || child instanceof AbstractButton b && strName.equals(b.getText()))
				return child;
			Component found = child instanceof Container box ? find(box, strName) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
