package app.core.helpers;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.pelvelix.newprint.room.dao.NorvaNexEditorDataDao_Impl;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.NorvaNexEditorData;

import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import com.dorvivia.api.bean.DeviceMachine;
import com.pelvelix.newprint.device.entity.ConnectedPrinterInfo;

import java.util.List;

/**
 * Access to lidl_portrait_anime_editor_data (AI portrait results), through
 * NorvaNexEditorDataDao_Impl. The connector form instead carries one printer's model lookup
 * (PrinterConnector.requestConnect) to its end.
 */
public class MultiCallbackHandler {
    public final LIDLDatabase_Impl database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    private final NorvaNexEditorDataDao_Impl dao;
    /** The connector form: the PrinterConnector, and the printer's mac and name. */
    public Object callbackC;
    public String mac;
    public String deviceName;

    public MultiCallbackHandler(LIDLDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(database, 9);
        this.deletionAdapter = new EntityDeleteUpdateAdapter(database, 17);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 18);
        this.dao = new NorvaNexEditorDataDao_Impl(database);
    }

    public MultiCallbackHandler(PrinterConnector connector, String mac, String deviceName) {
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = null;
        this.updateAdapter = null;
        this.dao = null;
        this.callbackC = connector;
        this.mac = mac;
        this.deviceName = deviceName;
    }

    /**
     * The lookup found no model: the model saved for this same printer is applied again, and an
     * unknown printer goes on with none.
     */
    public void loadConnectedDevice() {
        ConnectedPrinterInfo info = AppState.getConnectedPrinterInfo(App.context);
        DeviceMachine machine = info != null && mac != null && mac.equals(info.getMac()) ? info.getMachine() : null;
        ((PrinterConnector) callbackC).applyMachine(machine);
    }

    public void insert(NorvaNexEditorData data) {
        dao.insertEditorData(data);
    }

    public void update(NorvaNexEditorData data) {
        dao.updateEditorData(data);
    }

    public void delete(NorvaNexEditorData data) {
        dao.deleteEditorData(data);
    }

    public List<NorvaNexEditorData> getList() {
        return dao.getList();
    }
}
