/*
 * A worker from getWorkers, with a Long id and a full name, read-only.
 */
package farm.soft.field.works.helpers.api.responses;

public class Worker {
    private Long id;
    private String fullName;

    public Long getId() { return id; }
    public String getFullName() { return fullName; }
}
