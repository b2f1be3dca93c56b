/*
 * Adapts Contact items to a car list with one text cell per row, built as the contact's name, a
 * newline, then the phone number type and the number joined by ": ".
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.contacts.factory.Contact;

public class ContactCollectionCarAdapter extends CarListAdapter<Contact>
{
    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int i)
    {
        // Index i must lie within the adapter's items; the array's single entry matches the single
        // cell type declared above.
        Contact contact = getItem(i);
        return new Object[] { contact.getName() + "\n" +
                contact.getPhoneNumberType() + ": " + contact.getPhoneNumber()
        };
    }
}
