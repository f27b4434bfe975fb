/*
 * Holds one named group of persons as returned in the list from GroupMembersApi. Both fields are
 * set only by Gson and read through getters.
 */
package app.client.model;

import java.util.List;
import java.util.Objects;

/**
 * Gruppensortierung
 */
public class ContactGroup {
  @com.google.gson.annotations.SerializedName("name")
  private String name = null;

  @com.google.gson.annotations.SerializedName("persons")
  private List<Person> persons = null;

  /**
   * Get name
   * @return name
   */
  public String getName() {
    return name;
  }

  /**
   * Get persons
   * @return persons
   */
  public List<Person> getPersons() {
    return persons;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContactGroup contactGroup = (ContactGroup) o;
    // List equality compares element by element, in order, using each Person's equals. The same
    // persons in a different order therefore make two groups unequal.
    return Objects.equals(this.name, contactGroup.name) &&
    Objects.equals(this.persons, contactGroup.persons);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, persons);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ContactGroup {\n");

    // values are indented by 4 spaces on every line but the first
    sb.append("    name: ").append(name == null ? "null" : name.replace("\n", "\n    ")).append("\n");
    // Uses the list's own toString, and every line after its first is shifted by four spaces.
    sb.append("    persons: ").append(persons == null ? "null" : persons.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
