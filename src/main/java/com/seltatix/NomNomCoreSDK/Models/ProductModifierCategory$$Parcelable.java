/*
 * Carries a ProductModifierCategory through an Android Parcel by writing its fields in one fixed
 * order and reading them back in exactly that order. write and read each thread one
 * IdentityCollection through every nested wrapper call. The first time an instance is met, a new
 * key is emitted and then its fields. A later meeting emits only the key, so an instance
 * referenced twice comes back as one shared object. Any change to the order in write must be
 * mirrored in read, or every later value is read into the wrong field.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductModifierCategory$$Parcelable implements Parcelable, ParcelWrapper<ProductModifierCategory> {

  /**
   * The wrapped instance; getParcel hands back this same reference.
   */
  private ProductModifierCategory productModifierCategory;

  public ProductModifierCategory$$Parcelable(ProductModifierCategory productModifierCategory) {
    this.productModifierCategory = productModifierCategory;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection, and createFromParcel likewise starts
    // a fresh one, so keys on both sides are numbered from the same starting point.
    write(productModifierCategory, parcel, flags, new IdentityCollection());
  }

  public static void write(ProductModifierCategory productModifierCategory, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an instance not yet written; a known instance is written as its key
    // alone, which read resolves through containsKey.
    int identity = identityCollection.getKey(productModifierCategory);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(productModifierCategory));
      // A null list is written as count -1 so read can tell it apart from an empty list (count 0);
      // read turns any negative count back into null.
      if (productModifierCategory.metaDataList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productModifierCategory.metaDataList.size());
        for (ProductMetaData productMetaData : productModifierCategory.metaDataList) {
          ProductMetaData$$Parcelable.write(productMetaData, parcel, flags, identityCollection);
        }
      }
      // These plain values follow the metadata list in the same sequence read expects; swapping
      // two ints here would not fail but would silently exchange their values on the other side.
      parcel.writeInt(productModifierCategory.maxChoiceQuantity);
      parcel.writeInt(productModifierCategory.minAggregateQuantity);
      if (productModifierCategory.modifiers == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productModifierCategory.modifiers.size());
        for (ProductModifier productModifier : productModifierCategory.modifiers) {
          ProductModifier$$Parcelable.write(productModifier, parcel, flags, identityCollection);
        }
      }
      parcel.writeInt(productModifierCategory.minChoiceQuantity);
      parcel.writeInt(productModifierCategory.choiceQuantityIncrement);
      parcel.writeLong(productModifierCategory.modifierCategoryId);
      ProductModifierAvailability$$Parcelable.write(productModifierCategory.modifierAvailability, parcel, flags, identityCollection);
      parcel.writeInt(productModifierCategory.minSelects);
      parcel.writeInt(productModifierCategory.maxSelects);
      parcel.writeInt(productModifierCategory.maxAggregateQuantity);
      // Booleans travel as ints 1 or 0; read treats only 1 as true.
      parcel.writeInt(productModifierCategory.supportsChoiceQuantities ? 1 : 0);
      parcel.writeString(productModifierCategory.name);
      parcel.writeInt(productModifierCategory.isMandatory ? 1 : 0);
      // The selected list is private, so it goes through its getter here and comes back through
      // setSelectedModifiers at the end of read.
      if (productModifierCategory.getSelectedModifiers() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(productModifierCategory.getSelectedModifiers().size());
        for (ProductModifierSelected productModifierSelected : productModifierCategory.getSelectedModifiers()) {
          ProductModifierSelected$$Parcelable.write(productModifierSelected, parcel, flags, identityCollection);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    // No special objects such as file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public ProductModifierCategory getParcel() {
    return productModifierCategory;
  }

  public static final Creator<ProductModifierCategory$$Parcelable> CREATOR = new Creator<ProductModifierCategory$$Parcelable>() {
    public ProductModifierCategory$$Parcelable createFromParcel(Parcel parcel) {
      return new ProductModifierCategory$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ProductModifierCategory$$Parcelable[] newArray(int size) {
      return new ProductModifierCategory$$Parcelable[size];
    }
  };

  public static ProductModifierCategory read(Parcel parcel, IdentityCollection identityCollection) {
    ProductModifierCategory productModifierCategory;
    int identity = parcel.readInt();
    // A key already in the collection means this category was read earlier and the same instance
    // is returned; a reserved but unfilled key means the instance is still being built further up
    // the call chain.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductModifierCategory) identityCollection.get(identity);
    }
    // The empty instance is registered before any nested reads, so a nested reference back to this
    // category resolves to it instead of starting another copy.
    int key = identityCollection.reserve();
    productModifierCategory = new ProductModifierCategory();
    identityCollection.put(key, productModifierCategory);
    int metaDataCount = parcel.readInt();
    List<ProductMetaData> arrayList;
    if (metaDataCount < 0) {
      arrayList = null;
    } else {
      arrayList = new ArrayList<ProductMetaData>(metaDataCount);
      for (int i = 0; i < metaDataCount; i++) {
        ProductMetaData productMetaData = ProductMetaData$$Parcelable.read(parcel, identityCollection);
        arrayList.add(productMetaData);
      }
    }
    productModifierCategory.metaDataList = arrayList;
    productModifierCategory.maxChoiceQuantity = parcel.readInt();
    productModifierCategory.minAggregateQuantity = parcel.readInt();
    int modifierCount = parcel.readInt();
    List<ProductModifier> modifierList;
    if (modifierCount < 0) {
      modifierList = null;
    } else {
      modifierList = new ArrayList<ProductModifier>(modifierCount);
      for (int i = 0; i < modifierCount; i++) {
        ProductModifier productModifier = ProductModifier$$Parcelable.read(parcel, identityCollection);
        modifierList.add(productModifier);
      }
    }
    productModifierCategory.modifiers = modifierList;
    productModifierCategory.minChoiceQuantity = parcel.readInt();
    productModifierCategory.choiceQuantityIncrement = parcel.readInt();
    productModifierCategory.modifierCategoryId = parcel.readLong();
    productModifierCategory.modifierAvailability = ProductModifierAvailability$$Parcelable.read(parcel, identityCollection);
    productModifierCategory.minSelects = parcel.readInt();
    productModifierCategory.maxSelects = parcel.readInt();
    productModifierCategory.maxAggregateQuantity = parcel.readInt();
    // Only 1 becomes true, matching the 1/0 encoding used by write.
    productModifierCategory.supportsChoiceQuantities = parcel.readInt() == 1;
    productModifierCategory.name = parcel.readString();
    productModifierCategory.isMandatory = parcel.readInt() == 1;
    int selectedCount = parcel.readInt();
    List<ProductModifierSelected> selectedList;
    if (selectedCount < 0) {
      selectedList = null;
    } else {
      selectedList = new ArrayList<ProductModifierSelected>(selectedCount);
      for (int i = 0; i < selectedCount; i++) {
        ProductModifierSelected productModifierSelected = ProductModifierSelected$$Parcelable.read(parcel, identityCollection);
        selectedList.add(productModifierSelected);
      }
    }
    productModifierCategory.setSelectedModifiers(selectedList);
    // The instance is also filed under the key that was read from the parcel, so later references
    // carrying that key find it.
    identityCollection.put(identity, productModifierCategory);
    return productModifierCategory;
  }
}
