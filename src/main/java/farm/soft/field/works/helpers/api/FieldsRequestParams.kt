package farm.soft.field.works.helpers.api

/** The filters of the field-work documents request (see ApiDocumentsService.getFieldsData). */
class FieldsRequestParams(
    var dateFrom: String? = null,
    var dateTo: String? = null,
    var branchId: String? = null,
    var workerId: String? = null,
    var vehicleId: String? = null,
    var geozoneId: String? = null,
    var technologyOperationId: String? = null
)
