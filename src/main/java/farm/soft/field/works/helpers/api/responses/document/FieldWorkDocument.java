/*
 * A read-only document as returned by getFieldsData. It carries plain ids for the branch, the
 * worker and the last updating user. The vehicle is a full Vehicle, while the equipment model and
 * the operation type are Named wrappers. It also holds the equipment width, the planned items and
 * the VehicleTrack list driven for the document. Every field is boxed or a reference, so any
 * getter can return null, and it is best to check the lists in particular before iterating.
 */
package farm.soft.field.works.helpers.api.responses.document;

import java.util.List;

/** A field-work document; dates in epoch seconds. */
public class FieldWorkDocument {
    private Long documentId;
    private Integer fieldWorkListItemType;
    private Integer documentStatusId;
    private String number;
    /**
     * date is the value that getFieldsData's dateFrom and dateTo filter on; actualDateFrom and
     * actualDateTo are separate fields and can differ from it.
     */
    private Long date;
    private Long actualDateFrom;
    private Long actualDateTo;
    private Long updatedAt;
    private Long organizationBranchId;
    private Long lastUpdateUserId;
    private Long workerId;
    private Vehicle vehicle;
    /**
     * Named wraps only a name, so the equipment model and the operation type carry no id here.
     */
    private Named vehicleEquipmentModel;
    private Double equipmentWidth;
    private Named technologyOperationType;
    private List<DocumentItem> fieldWorkDocumentItems;
    private List<VehicleTrack> vehicleTracks;

    public Long getDocumentId() { return documentId; }
    public Integer getFieldWorkListItemType() { return fieldWorkListItemType; }
    public Integer getDocumentStatusId() { return documentStatusId; }
    public String getNumber() { return number; }
    public Long getDate() { return date; }
    public Long getActualDateFrom() { return actualDateFrom; }
    public Long getActualDateTo() { return actualDateTo; }
    public Long getUpdatedAt() { return updatedAt; }
    public Long getOrganizationBranchId() { return organizationBranchId; }
    public Long getLastUpdateUserId() { return lastUpdateUserId; }
    public Long getWorkerId() { return workerId; }
    public Vehicle getVehicle() { return vehicle; }
    public Named getVehicleEquipmentModel() { return vehicleEquipmentModel; }
    public Double getEquipmentWidth() { return equipmentWidth; }
    public Named getTechnologyOperationType() { return technologyOperationType; }
    public List<DocumentItem> getFieldWorkDocumentItems() { return fieldWorkDocumentItems; }
    public List<VehicleTrack> getVehicleTracks() { return vehicleTracks; }

    public static class Named {
        private String name;

        public String getName() { return name; }
    }

    /**
     * One planned line: plannedVolume is given in the unit that volumeMeasureTypeId identifies.
     */
    public static class DocumentItem {
        private Integer volumeMeasureTypeId;
        private Double plannedVolume;

        public Integer getVolumeMeasureTypeId() { return volumeMeasureTypeId; }
        public Double getPlannedVolume() { return plannedVolume; }
    }
}
