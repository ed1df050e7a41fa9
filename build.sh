# Unpacks the AARs, makes R and the resource apk with aapt, then tests.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true -DoutputDirectory=target/aar
cd target
for a in aar/*.aar; do
	d=${a%.aar}
	unzip -qo $a -d $d
	[ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
	[ -n "$(ls $d/res 2>/dev/null)" ] && res="$res -S $d/res" && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --extra-packages ${pkgs#:} \
	-I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
cd ..
mvn test
