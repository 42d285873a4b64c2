/*
 * Describes one printer model from the server: identity and category fields, Bluetooth name
 * prefixes, and nested settings objects for paper, properties, commands, boot and setting
 * commands, media and menu. isThisMachine decides whether a scanned Bluetooth name belongs to this
 * model by prefix matching against the model name and then bluetoothList. The other members are
 * getters and setters. categoryName, showCategoryName and menuConfig have getters only, so they
 * hold values only when the object is filled from data.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class DeviceMachine implements Serializable {
    private int id;
    private String name;
    private String model;
    private String sketch;
    private String customer;
    private int printerCategorys;
    private int customPrinter;
    private int status;
    // The model list groups machines by category id and name; showCategoryName 1 lists the machine.
    private String categoryId;
    private String categoryName;
    /**
     * This is an Integer rather than an int, so it is null when the data omits it. Unboxing it
     * directly into an int would then throw NullPointerException.
     */
    private Integer showCategoryName;
    private int categoryType;
    private int type;
    private int sn;
    /**
     * Extra name prefixes tried by isThisMachine after the model name. The list may be null, and
     * null or empty entries in it are skipped.
     */
    private List<String> bluetoothList;
    private List<String> types;
    private PrinterPaperConfig paperConfig;
    private PrinterPropertyConfig property;
    private PrinterCommandConfig command;
    private PrinterBootCommandConfig bootCommand;
    /**
     * Uses the same type as bootCommand, so both command sets share one structure.
     */
    private PrinterBootCommandConfig settingCommand;
    private Media media;
    private MenuConfig menuConfig;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public int getPrinterCategorys() {
        return printerCategorys;
    }

    public void setPrinterCategorys(int printerCategorys) {
        this.printerCategorys = printerCategorys;
    }

    public int getCustomPrinter() {
        return customPrinter;
    }

    public void setCustomPrinter(int customPrinter) {
        this.customPrinter = customPrinter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getShowCategoryName() {
        return showCategoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public List<String> getBluetoothList() {
        return bluetoothList;
    }

    public void setBluetoothList(List<String> bluetoothList) {
        this.bluetoothList = bluetoothList;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public PrinterPaperConfig getPaperConfig() {
        return paperConfig;
    }

    public void setPaperConfig(PrinterPaperConfig paperConfig) {
        this.paperConfig = paperConfig;
    }

    public PrinterPropertyConfig getProperty() {
        return property;
    }

    public void setProperty(PrinterPropertyConfig property) {
        this.property = property;
    }

    public PrinterCommandConfig getCommand() {
        return command;
    }

    public void setCommand(PrinterCommandConfig command) {
        this.command = command;
    }

    public PrinterBootCommandConfig getBootCommand() {
        return bootCommand;
    }

    public void setBootCommand(PrinterBootCommandConfig bootCommand) {
        this.bootCommand = bootCommand;
    }

    public PrinterBootCommandConfig getSettingCommand() {
        return settingCommand;
    }

    public void setSettingCommand(PrinterBootCommandConfig settingCommand) {
        this.settingCommand = settingCommand;
    }

    public Media getMedia() {
        return media;
    }

    public MenuConfig getMenuConfig() {
        return menuConfig;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /** Whether a Bluetooth name belongs to this model: its name or one of its listed names starts it. */
    public boolean isThisMachine(String bluetoothName) {
        // A null Bluetooth name matches no model.
        if (bluetoothName == null) {
            return false;
        }
        // The model name is tried first. An empty name is skipped because every string starts with
        // "" and would otherwise match everything. Matching is case-sensitive: name "P1" matches
        // "P1-A3F0" but not "p1-A3F0" or "XP1".
        if (name != null && !name.isEmpty() && bluetoothName.startsWith(name)) {
            return true;
        }
        // Each listed prefix is tried in list order, and the first one that begins bluetoothName
        // returns true. For example, the list ["", "Q2"] skips the empty entry and matches
        // "Q2_01".
        if (bluetoothList != null) {
            for (String prefix : bluetoothList) {
                if (prefix != null && !prefix.isEmpty() && bluetoothName.startsWith(prefix)) {
                    return true;
                }
            }
        }
        // Reached when neither the name nor any prefix matched, including when bluetoothList is
        // null.
        return false;
    }

    /**
     * This is separate from the other Media classes in this package and carries only a cover.
     */
    public static class Media implements Serializable {
        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
