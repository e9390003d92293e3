/*
 * Edits one manufacturer's workgroup setup for the user's assigned territory in a modal dialog.
 * activate loads the setup, with saved rows laid over the given defaults, and shows one labelled
 * input per value, each named by its key: a check box for the test flag, a password field for the
 * FTP password, and a text field for anything else. setVisible blocks until the dialog is
 * disposed. Only when OK set the flag are the inputs written back, saved and committed, and any
 * exception goes to Message.msg instead of being rethrown.
 */
package ingen.oasis.gc.edi.supervisor;

import ingen.oasis.gc.nof.supervisor.WorkgroupSetup_defaults;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.swing.Message;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Setup dialog: edits one manufacturer's workgroup setup for the user's territory; OK saves it,
 * Cancel keeps what was there. NOF defaults give only the FTP fields.
 */
public class Configure {

	public static void activate(Component cmp, CHSC_MANUFACTURERS mfg, WorkgroupSetup_defaults defaults) {
		try {
			UserContext context = UserLogin.getContext(cmp, 1, 1);
			// In this package the bare name is the EDI factory, but the variable is typed as the
			// NOF base, so the next call binds to the base overload. wg is then a base
			// WorkgroupSetup whose map still holds every key the defaults hold.
			ingen.oasis.gc.nof.supervisor.WorkgroupSetup_factory factory = WorkgroupSetup_factory.getFactory();
			ingen.oasis.gc.nof.supervisor.WorkgroupSetup wg = factory.getForManufacturer(context,
					context.getAssignedTerritoryID(), mfg.getManufacturerID(), defaults);

			JDialog dlg = new JDialog(JOptionPane.getFrameForComponent(cmp), "Setup " + mfg.getDisplayID(), true);
			JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
			Map<String, JComponent> inputs = new LinkedHashMap<>();
			for (Map.Entry<String, String> e : wg.getValues().entrySet()) {
				JComponent input = e.getKey().equals(ingen.oasis.gc.edi.supervisor.WorkgroupSetup_defaults.TEST)
						? new JCheckBox("", "Y".equals(e.getValue()))
						: e.getKey().equals(WorkgroupSetup_defaults.PASSWORD) ? new JPasswordField(e.getValue(), 20)
						: new JTextField(e.getValue(), 20);
				input.setName(e.getKey());
				panel.add(new JLabel(e.getKey()));
				panel.add(input);
				inputs.put(e.getKey(), input);
			}
			// A one-element array, because the OK listener must change it and a lambda can only
			// capture effectively final locals.
			boolean[] bOK = { false };
			JButton btnOK = new JButton("OK");
			JButton btnCancel = new JButton("Cancel");
			btnOK.addActionListener(ev -> { bOK[0] = true; dlg.dispose(); });
			btnCancel.addActionListener(ev -> dlg.dispose());
			panel.add(btnOK);
			panel.add(btnCancel);
			dlg.add(panel);
			dlg.pack();
			dlg.setLocationRelativeTo(cmp);
			dlg.setVisible(true);

			if (bOK[0]) {
				for (Map.Entry<String, JComponent> e : inputs.entrySet())
					wg.set(e.getKey(), e.getValue() instanceof JCheckBox check ? (check.isSelected() ? "Y" : "N")
							: ((JTextField) e.getValue()).getText());
				factory.save(context, wg);
				context.commit();
			}
		} catch (Exception ex) {
			Message.msg(cmp, "Error in setup", ex);
		}
	}
}
