package com.tencent.photocraft.services.codec;

public final class ServiceDescriptors {
	
	public static com.a.a.di getDescriptorPool() {
		return descriptorPool;
	}

	static com.a.a.cx messageDescriptor01;
 
	static com.a.a.eg messageAccessorTable01;
	static com.a.a.cx messageDescriptor02;
 
	static com.a.a.eg messageAccessorTable02;
	static com.a.a.cx messageDescriptor03;
 
	static com.a.a.eg messageAccessorTable03;
	static com.a.a.cx messageDescriptor04;
 
	static com.a.a.eg messageAccessorTable04;
	static com.a.a.cx messageDescriptor05;
 
	static com.a.a.eg messageAccessorTable05;
	static com.a.a.cx messageDescriptor06;
 
	static com.a.a.eg messageAccessorTable06;
	static com.a.a.cx messageDescriptor07;
 
	static com.a.a.eg messageAccessorTable07;
	static com.a.a.cx messageDescriptor08;
 
	static com.a.a.eg messageAccessorTable08;
	static com.a.a.cx messageDescriptor09;
 
	static com.a.a.eg messageAccessorTable09;
	static com.a.a.cx messageDescriptor10;
 
	static com.a.a.eg messageAccessorTable10;
	static com.a.a.cx messageDescriptor11;
 
	static com.a.a.eg messageAccessorTable11;
	static com.a.a.cx messageDescriptor12;
 
	static com.a.a.eg messageAccessorTable12;
	static com.a.a.cx messageDescriptor13;
 
	static com.a.a.eg messageAccessorTable13;
	static com.a.a.cx messageDescriptor14;
 
	static com.a.a.eg messageAccessorTable14;
	static com.a.a.cx messageDescriptor15;
 
	static com.a.a.eg messageAccessorTable15;
	static com.a.a.cx messageDescriptor16;
 
	static com.a.a.eg messageAccessorTable16;
	static com.a.a.cx messageDescriptor17;
 
	static com.a.a.eg messageAccessorTable17;
	static com.a.a.cx messageDescriptor18;
 
	static com.a.a.eg messageAccessorTable18;

 
	static com.a.a.cx messageDescriptor19;
 
	static com.a.a.eg messageAccessorTable19;

	static com.a.a.cx messageDescriptor20;
 
	static com.a.a.eg messageAccessorTable20;
	static com.a.a.cx messageDescriptor21;
 
	static com.a.a.eg messageAccessorTable21;
	static com.a.a.cx messageDescriptor22;
 
	static com.a.a.eg messageAccessorTable22;
	static com.a.a.cx messageDescriptor23;
 
	static com.a.a.eg messageAccessorTable23;
	static com.a.a.cx messageDescriptor24;
 
	static com.a.a.eg messageAccessorTable24;
	static com.a.a.cx messageDescriptor25;
 
	static com.a.a.eg messageAccessorTable25;
	static com.a.a.cx messageDescriptor26;
 
	static com.a.a.eg messageAccessorTable26;
	static com.a.a.cx messageDescriptor27;
 
	static com.a.a.eg messageAccessorTable27;
	static com.a.a.cx messageDescriptor28;
 
	static com.a.a.eg messageAccessorTable28;

 
	static com.a.a.cx messageDescriptor29;
 
	static com.a.a.eg messageAccessorTable29;
	static com.a.a.cx messageDescriptor30;
 
	static com.a.a.eg messageAccessorTable30;
	static com.a.a.cx messageDescriptor31;
 
	static com.a.a.eg messageAccessorTable31;
	static com.a.a.cx messageDescriptor32;
 
	static com.a.a.eg messageAccessorTable32;
	static com.a.a.cx messageDescriptor33;
 
	static com.a.a.eg messageAccessorTable33;
	static com.a.a.cx messageDescriptor34;
 
	static com.a.a.eg messageAccessorTable34;
	static com.a.a.cx messageDescriptor35;
 
	static com.a.a.eg messageAccessorTable35;
	static com.a.a.cx messageDescriptor36;
 
	static com.a.a.eg messageAccessorTable36;
	static com.a.a.cx messageDescriptor37;
 
	static com.a.a.eg messageAccessorTable37;
	static com.a.a.cx messageDescriptor38;
 
	static com.a.a.eg messageAccessorTable38;

 
	static com.a.a.cx messageDescriptor39;
 
	static com.a.a.eg messageAccessorTable39;
	static com.a.a.cx messageDescriptor40;
 
	static com.a.a.eg messageAccessorTable40;
	static com.a.a.cx messageDescriptor41;
 
	static com.a.a.eg messageAccessorTable41;
	static com.a.a.cx messageDescriptor42;
 
	static com.a.a.eg messageAccessorTable42;

 
	static com.a.a.cx messageDescriptor43;
 
	static com.a.a.eg messageAccessorTable43;
	static com.a.a.cx messageDescriptor44;
 
	static com.a.a.eg messageAccessorTable44;
	static com.a.a.cx messageDescriptor45;
 
	static com.a.a.eg messageAccessorTable45;
	static com.a.a.cx messageDescriptor46;
 
	static com.a.a.eg messageAccessorTable46;
	static com.a.a.cx messageDescriptor47;
 
	static com.a.a.eg messageAccessorTable47;
	static com.a.a.cx messageDescriptor48;
 
	static com.a.a.eg messageAccessorTable48;
	static com.a.a.cx messageDescriptor49;
 
	static com.a.a.eg messageAccessorTable49;
	static com.a.a.cx messageDescriptor50;
 
	static com.a.a.eg messageAccessorTable50;
	static com.a.a.cx messageDescriptor51;
 
	static com.a.a.eg messageAccessorTable51;
	static com.a.a.cx messageDescriptor52;
 
	static com.a.a.eg messageAccessorTable52;
	static com.a.a.cx messageDescriptor53;
 
	static com.a.a.eg messageAccessorTable53;
	static com.a.a.cx messageDescriptor54;
 
	static com.a.a.eg messageAccessorTable54;
	static com.a.a.cx messageDescriptor55;
 
	static com.a.a.eg messageAccessorTable55;
	static com.a.a.cx messageDescriptor56;
 
	static com.a.a.eg messageAccessorTable56;
	static com.a.a.cx messageDescriptor57;
 
	static com.a.a.eg messageAccessorTable57;
	static com.a.a.cx messageDescriptor58;
 
	static com.a.a.eg messageAccessorTable58;
	static com.a.a.cx messageDescriptor59;
 
	static com.a.a.eg messageAccessorTable59;
	static com.a.a.cx messageDescriptor60;
 
	static com.a.a.eg messageAccessorTable60;
	static com.a.a.cx messageDescriptor61;
 
	static com.a.a.eg messageAccessorTable61;
	static com.a.a.cx messageDescriptor62;
 
	static com.a.a.eg messageAccessorTable62;
	static com.a.a.cx messageDescriptor63;
 
	static com.a.a.eg messageAccessorTable63;
	static com.a.a.cx messageDescriptor64;
 
	static com.a.a.eg messageAccessorTable64;
	static com.a.a.cx messageDescriptor65;
 
	static com.a.a.eg messageAccessorTable65;
	static com.a.a.cx messageDescriptor66;
 
	static com.a.a.eg messageAccessorTable66;
	static com.a.a.cx messageDescriptor67;
 
	static com.a.a.eg messageAccessorTable67;
	static com.a.a.cx messageDescriptor68;
 
	static com.a.a.eg messageAccessorTable68;
	static com.a.a.cx messageDescriptor69;
 
	static com.a.a.eg messageAccessorTable69;
	static com.a.a.cx messageDescriptor70;
 
	static com.a.a.eg messageAccessorTable70;
	static com.a.a.cx messageDescriptor71;
 
	static com.a.a.eg messageAccessorTable71;
	static com.a.a.cx messageDescriptor72;
 
	static com.a.a.eg messageAccessorTable72;
	
	static com.a.a.di descriptorPool;
 
	static{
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
		com.a.a.di.a(descriptorData, new com.a.a.di[0], ptr);
	}

}
