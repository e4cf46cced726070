#!/usr/bin/env python3
"""Makes the app's resources with Debian's aapt 1, for the compiler and for Robolectric.

usage: res.py <project root> <app module target dir>
Writes R.java of com.ap.schoolattendance (and of com.tcs.dyamicfromlib, the form library that shares
the app's res) under target/generated-sources/r, a <package>.R for each AAR that has an R.txt (with the
app's final ids), target/resources.ap_ (res, assets and manifest) and the test_config.properties that
tells Robolectric where they are.
"""
import os, re, subprocess, sys

root, target = map(os.path.abspath, sys.argv[1:3])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP, EXTRA = 'com.ap.schoolattendance', 'com.tcs.dyamicfromlib'
gen = os.path.join(target, 'generated-sources', 'r')
symbols = os.path.join(target, 'r-txt')
os.makedirs(gen, exist_ok=True)
os.makedirs(symbols, exist_ok=True)
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
apk = os.path.join(target, 'resources.ap_')

libs = []
for listing in ('android-libs', 'android-test-libs'):
    path = os.path.join(root, listing, 'target', 'aar-res' + ('-test' if 'test' in listing else ''), 'libs.txt')
    for line in open(path).read().split('\n') if os.path.exists(path) else []:
        if line:
            name, package, has_res = line.split('\t')
            libs.append((os.path.join(os.path.dirname(path), name), package, has_res == '1'))

cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '--output-text-symbols', symbols, '-M', manifest,
       '-I', FRAMEWORK, '--auto-add-overlay', '--no-version-vectors', '--extra-packages', EXTRA, '-0', 'tflite', '-F', apk,
       '-S', os.path.join(root, 'src', 'main', 'res')]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
for d, _, has_res in libs:
    if has_res:
        cmd += ['-S', os.path.join(d, 'res')]
r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if r.returncode:
    sys.exit(r.stdout[-20000:] + '\naapt failed')

# The app's ids, as R.txt gives them: (type, name) -> (kind, value)
ids = {}
for line in open(os.path.join(symbols, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    ids[(rtype, name)] = (kind, value)

for d, package, _ in libs:
    rtxt = os.path.join(d, 'R.txt')
    if package in (APP, EXTRA) or not os.path.exists(rtxt) or not os.path.getsize(rtxt):
        continue
    types = {}
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        kind, value = ids.get((rtype, name), (kind, value))
        types.setdefault(rtype, []).append(
            f'    public static final int[] {name} = {value};' if kind == 'int[]' else
            f'    public static final int {name} = {value};')
    out = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for rtype, lines in types.items():
            f.write(f'  public static final class {rtype} {{\n' + '\n'.join('  ' + x for x in lines) + '\n  }\n')
        f.write('}\n')

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={APP}\n')
