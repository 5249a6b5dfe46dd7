/*
 * Holds the protobuf schema of one .proto file for the codec package. A static block rebuilds a
 * FileDescriptor from serialized descriptor text and passes it, through the library, to a
 * ProtoTypeRegistrar callback. Package-private static slots hold a descriptor and a field accessor
 * table for each of 72 message types, plus the file descriptor that getDescriptorPool returns.
 * None of these slots is assigned directly here: they hold whatever code in this package writes
 * during or after class initialization, and Java leaves them null until then. Any first use of the
 * class runs the static block before any slot is read.
 */
package com.tencent.photocraft.services.codec;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

/**
 * The class is final and has only static members, so it acts as a holder of shared state, and its
 * implicit constructor is never needed.
 */
public final class ProtoDescriptors {
	
	/**
	 * Calling this static method triggers class initialization, so the static block has already
	 * run. The result reflects whatever was stored in descriptorPool during or after that block,
	 * and it is null if nothing was stored.
	 */
	public static FileDescriptor getDescriptorPool() {
		return descriptorPool;
	}

	/**
	 * Each numbered Descriptor is paired with the FieldAccessorTable of the same number, from 01
	 * through 72. They are package-private and non-final, so another class in this package can
	 * fill them, for example while the static block runs.
	 */
	static Descriptor messageDescriptor01;
 
	/**
	 * A FieldAccessorTable gives reflective get and set access to a generated message's fields. It
	 * must be bound to its message and builder classes before that access works, and nothing in
	 * this class does the binding.
	 */
	static FieldAccessorTable messageAccessorTable01;
	static Descriptor messageDescriptor02;
 
	static FieldAccessorTable messageAccessorTable02;
	static Descriptor messageDescriptor03;
 
	static FieldAccessorTable messageAccessorTable03;
	static Descriptor messageDescriptor04;
 
	static FieldAccessorTable messageAccessorTable04;
	static Descriptor messageDescriptor05;
 
	static FieldAccessorTable messageAccessorTable05;
	static Descriptor messageDescriptor06;
 
	static FieldAccessorTable messageAccessorTable06;
	static Descriptor messageDescriptor07;
 
	static FieldAccessorTable messageAccessorTable07;
	static Descriptor messageDescriptor08;
 
	static FieldAccessorTable messageAccessorTable08;
	static Descriptor messageDescriptor09;
 
	static FieldAccessorTable messageAccessorTable09;
	static Descriptor messageDescriptor10;
 
	static FieldAccessorTable messageAccessorTable10;
	static Descriptor messageDescriptor11;
 
	static FieldAccessorTable messageAccessorTable11;
	static Descriptor messageDescriptor12;
 
	static FieldAccessorTable messageAccessorTable12;
	static Descriptor messageDescriptor13;
 
	static FieldAccessorTable messageAccessorTable13;
	static Descriptor messageDescriptor14;
 
	static FieldAccessorTable messageAccessorTable14;
	static Descriptor messageDescriptor15;
 
	static FieldAccessorTable messageAccessorTable15;
	static Descriptor messageDescriptor16;
 
	static FieldAccessorTable messageAccessorTable16;
	static Descriptor messageDescriptor17;
 
	static FieldAccessorTable messageAccessorTable17;
	static Descriptor messageDescriptor18;
 
	static FieldAccessorTable messageAccessorTable18;

 
	static Descriptor messageDescriptor19;
 
	static FieldAccessorTable messageAccessorTable19;

	static Descriptor messageDescriptor20;
 
	static FieldAccessorTable messageAccessorTable20;
	static Descriptor messageDescriptor21;
 
	static FieldAccessorTable messageAccessorTable21;
	static Descriptor messageDescriptor22;
 
	static FieldAccessorTable messageAccessorTable22;
	static Descriptor messageDescriptor23;
 
	static FieldAccessorTable messageAccessorTable23;
	static Descriptor messageDescriptor24;
 
	static FieldAccessorTable messageAccessorTable24;
	static Descriptor messageDescriptor25;
 
	static FieldAccessorTable messageAccessorTable25;
	static Descriptor messageDescriptor26;
 
	static FieldAccessorTable messageAccessorTable26;
	static Descriptor messageDescriptor27;
 
	static FieldAccessorTable messageAccessorTable27;
	static Descriptor messageDescriptor28;
 
	static FieldAccessorTable messageAccessorTable28;

 
	static Descriptor messageDescriptor29;
 
	static FieldAccessorTable messageAccessorTable29;
	static Descriptor messageDescriptor30;
 
	static FieldAccessorTable messageAccessorTable30;
	static Descriptor messageDescriptor31;
 
	static FieldAccessorTable messageAccessorTable31;
	static Descriptor messageDescriptor32;
 
	static FieldAccessorTable messageAccessorTable32;
	static Descriptor messageDescriptor33;
 
	static FieldAccessorTable messageAccessorTable33;
	static Descriptor messageDescriptor34;
 
	static FieldAccessorTable messageAccessorTable34;
	static Descriptor messageDescriptor35;
 
	static FieldAccessorTable messageAccessorTable35;
	static Descriptor messageDescriptor36;
 
	static FieldAccessorTable messageAccessorTable36;
	static Descriptor messageDescriptor37;
 
	static FieldAccessorTable messageAccessorTable37;
	static Descriptor messageDescriptor38;
 
	static FieldAccessorTable messageAccessorTable38;

 
	static Descriptor messageDescriptor39;
 
	static FieldAccessorTable messageAccessorTable39;
	static Descriptor messageDescriptor40;
 
	static FieldAccessorTable messageAccessorTable40;
	static Descriptor messageDescriptor41;
 
	static FieldAccessorTable messageAccessorTable41;
	static Descriptor messageDescriptor42;
 
	static FieldAccessorTable messageAccessorTable42;

 
	static Descriptor messageDescriptor43;
 
	static FieldAccessorTable messageAccessorTable43;
	static Descriptor messageDescriptor44;
 
	static FieldAccessorTable messageAccessorTable44;
	static Descriptor messageDescriptor45;
 
	static FieldAccessorTable messageAccessorTable45;
	static Descriptor messageDescriptor46;
 
	static FieldAccessorTable messageAccessorTable46;
	static Descriptor messageDescriptor47;
 
	static FieldAccessorTable messageAccessorTable47;
	static Descriptor messageDescriptor48;
 
	static FieldAccessorTable messageAccessorTable48;
	static Descriptor messageDescriptor49;
 
	static FieldAccessorTable messageAccessorTable49;
	static Descriptor messageDescriptor50;
 
	static FieldAccessorTable messageAccessorTable50;
	static Descriptor messageDescriptor51;
 
	static FieldAccessorTable messageAccessorTable51;
	static Descriptor messageDescriptor52;
 
	static FieldAccessorTable messageAccessorTable52;
	static Descriptor messageDescriptor53;
 
	static FieldAccessorTable messageAccessorTable53;
	static Descriptor messageDescriptor54;
 
	static FieldAccessorTable messageAccessorTable54;
	static Descriptor messageDescriptor55;
 
	static FieldAccessorTable messageAccessorTable55;
	static Descriptor messageDescriptor56;
 
	static FieldAccessorTable messageAccessorTable56;
	static Descriptor messageDescriptor57;
 
	static FieldAccessorTable messageAccessorTable57;
	static Descriptor messageDescriptor58;
 
	static FieldAccessorTable messageAccessorTable58;
	static Descriptor messageDescriptor59;
 
	static FieldAccessorTable messageAccessorTable59;
	static Descriptor messageDescriptor60;
 
	static FieldAccessorTable messageAccessorTable60;
	static Descriptor messageDescriptor61;
 
	static FieldAccessorTable messageAccessorTable61;
	static Descriptor messageDescriptor62;
 
	static FieldAccessorTable messageAccessorTable62;
	static Descriptor messageDescriptor63;
 
	static FieldAccessorTable messageAccessorTable63;
	static Descriptor messageDescriptor64;
 
	static FieldAccessorTable messageAccessorTable64;
	static Descriptor messageDescriptor65;
 
	static FieldAccessorTable messageAccessorTable65;
	static Descriptor messageDescriptor66;
 
	static FieldAccessorTable messageAccessorTable66;
	static Descriptor messageDescriptor67;
 
	static FieldAccessorTable messageAccessorTable67;
	static Descriptor messageDescriptor68;
 
	static FieldAccessorTable messageAccessorTable68;
	static Descriptor messageDescriptor69;
 
	static FieldAccessorTable messageAccessorTable69;
	static Descriptor messageDescriptor70;
 
	static FieldAccessorTable messageAccessorTable70;
	static Descriptor messageDescriptor71;
 
	static FieldAccessorTable messageAccessorTable71;
	static Descriptor messageDescriptor72;
 
	static FieldAccessorTable messageAccessorTable72;
	
	/**
	 * This field has no initializer and sits above the static block. Static initializers run in
	 * textual order, so an explicit null initializer placed after the block would erase any value
	 * the registrar set during it.
	 */
	static FileDescriptor descriptorPool;
 
	static{
		// The library joins these pieces and reads them as Latin-1 bytes of a serialized
		// FileDescriptorProto. Splitting keeps each literal under the class-file limit of 65535
		// encoded bytes per string constant, so the order of the pieces matters.
		String[] descriptorData = {"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""};
		
		// Builds the descriptor from the serialized data and hands it to the registrar.
		ProtoTypeRegistrar ptr = new ProtoTypeRegistrar();
		// The empty dependency array means the encoded file may import no other .proto file. An
		// import, or data that fails to parse or validate, makes the library throw
		// IllegalArgumentException. Inside a static block that surfaces as
		// ExceptionInInitializerError, and later uses of the class then fail with
		// NoClassDefFoundError.
		FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[0], ptr);
	}

}
