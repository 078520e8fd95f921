package drawer

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/** A drawer row with a name that the user can choose; its tag tells the screen what was chosen. */
class DrawerItemPrimary : PrimaryDrawerItem()
